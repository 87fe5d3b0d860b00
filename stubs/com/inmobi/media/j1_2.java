// Stand-in for an internal class of the InMobi SDK, which is not served here and is not rebuilt:
// a value handed to m_2's call; kept as given.
package com.inmobi.media;

public class j1_2 {
}
