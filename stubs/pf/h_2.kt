// Stand-in for Stream Chat Compose's file-type icon provider (not served here): one icon for every type.
package pf

object h_2 {
    fun a(mimeType: String?): Int = android.R.drawable.ic_menu_save
}
