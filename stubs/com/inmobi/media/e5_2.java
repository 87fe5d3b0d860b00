// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// a value handed to h2_2's calls; kept as given.
package com.inmobi.media;

public class e5_2 {
}
