/*
 * Copies a database node's string value into the view model's snapshotValue each time the node
 * changes.
 */
package app.game

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class StringValueListener(
    private val viewModel: GameViewModel,
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // A deleted or missing node leaves the previous value in place.
        if (snapshot.exists()) {
            viewModel.snapshotValue.value = snapshot.getValue(String::class.java)
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }

}
