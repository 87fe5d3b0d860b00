// Stand-in for an InMobi SDK internal, which is not served here: it only keeps or records what it
// is given.
package com.inmobi.media;

public class z1_2 {
}
