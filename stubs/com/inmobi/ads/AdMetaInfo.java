// Stand-in for InMobi's ad meta info, which is not served here: it only keeps or records what it is
// given.
package com.inmobi.ads;

public class AdMetaInfo {
}
