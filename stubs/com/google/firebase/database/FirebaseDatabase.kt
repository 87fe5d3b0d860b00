// Stand-in for Firebase Realtime Database, which is not served here: one in-memory tree per
// process, values at slash-separated paths, and listeners told of a path's value on the main
// thread, as the real client does.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DatabaseError(val message: String)

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DataSnapshot internal constructor(private val value: Any?) {
    fun exists(): Boolean = value != null

    fun <T> getValue(type: Class<T>): T? = type.cast(value)
}

class DatabaseReference internal constructor(private val path: String) {
    fun child(pathString: String) = DatabaseReference("$path/${pathString.trim('/')}".trim('/'))

    fun setValue(value: Any?): Task<Void?> {
        FirebaseDatabase.write(path, value)
        return Tasks.forResult(null)
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        FirebaseDatabase.listen(path, listener)
        return listener
    }

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        FirebaseDatabase.readOnce(path, listener)
    }

    fun removeEventListener(listener: ValueEventListener) {
        FirebaseDatabase.unlisten(path, listener)
    }
}

class FirebaseDatabase private constructor() {
    fun getReference(path: String) = DatabaseReference(path.trim('/'))

    companion object {
        private val instance = FirebaseDatabase()
        // Values sit in a flat map keyed by the whole path, so a write at a parent path neither
        // changes nor notifies its children and a read of a parent sees none of them, unlike the
        // real database, which keeps a tree.
        private val values = mutableMapOf<String, Any?>()
        private val listeners = mutableMapOf<String, MutableList<ValueEventListener>>()
        private val main = Handler(Looper.getMainLooper())

        fun getInstance(): FirebaseDatabase = instance

        private fun snapshot(path: String) = DataSnapshot(values[path])

        @Synchronized
        internal fun write(path: String, value: Any?) {
            if (value == null) values.remove(path) else values[path] = value
            val snapshot = snapshot(path)
            listeners[path].orEmpty().toList().forEach { main.post { it.onDataChange(snapshot) } }
        }

        @Synchronized
        internal fun listen(path: String, listener: ValueEventListener) {
            listeners.getOrPut(path) { mutableListOf() } += listener
            readOnce(path, listener)
        }

        @Synchronized
        internal fun readOnce(path: String, listener: ValueEventListener) {
            val snapshot = snapshot(path)
            main.post { listener.onDataChange(snapshot) }
        }

        @Synchronized
        internal fun unlisten(path: String, listener: ValueEventListener) {
            listeners[path]?.remove(listener)
        }
    }
}
