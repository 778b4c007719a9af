package com.startapp.sdk.adsbase;

/** Stand-in for the StartApp (Start.io) SDK: see standin.StandIn. Loads need the app id given to init. */
public class Ad {}
