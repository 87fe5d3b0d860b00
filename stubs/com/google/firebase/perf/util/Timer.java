// Stand-in for Firebase Performance's timer, which is not served here: it only keeps or records
// what it is given.
package com.google.firebase.perf.util;

public class Timer {
}
