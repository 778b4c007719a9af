// Stand-in for the StartApp (Start.io) SDK: see standin.StandIn. Loads need the app id given to init.
package com.startapp.sdk.adsbase;

public class Ad {}
