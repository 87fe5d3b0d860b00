// Stand-in for Coil 2.4.0's HardwareBitmapService, which Coil keeps internal: whether a bitmap of
// this size may be a hardware bitmap (`e`).
package al

interface a_2 {
    fun e(size: coil.size.Size): Boolean
}
