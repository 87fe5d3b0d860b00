/*
 * Copies a Firebase node's string value into the viewModel whenever it changes.
 */
package app.game

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class SnapshotValueListener(
    private val viewModel: GameViewModel,
) : ValueEventListener {
    /**
     * Cancellation is ignored.
     */
    override fun onCancelled(databaseError: DatabaseError) {
    }

    override fun onDataChange(snapshot: DataSnapshot) {
        // A missing node leaves the previous value unchanged rather than clearing it.
        if (snapshot.exists()) {
            viewModel.snapshotValue.value =
                snapshot.getValue(String::class.java)
        }
    }
}
