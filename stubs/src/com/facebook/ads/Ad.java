package com.facebook.ads;

/** Stand-in for the Meta Audience Network SDK: see standin.StandIn. */
public interface Ad {}
