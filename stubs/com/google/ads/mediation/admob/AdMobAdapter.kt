// Stand-in for the AdMob SDK's AdMobAdapter: only named as the class of a request's extras.
package com.google.ads.mediation.admob

class AdMobAdapter
