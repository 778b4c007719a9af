// Stand-in for the Meta Audience Network SDK: see standin.StandIn.
package com.facebook.ads;

public interface Ad {}
