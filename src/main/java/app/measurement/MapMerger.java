/*
 * Static helpers for zzlg maps. mergeMaps returns a map that holds the target's entries plus the
 * source's, and it works in place on the target or on the map that target.c returns.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzlf;
import com.google.android.gms.internal.measurement.zzlg;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class MapMerger {
    public static final void validateEntries(Object mapObject, Object metadataObject) {
        zzlg map = (zzlg) mapObject;
        zzlf metadata = (zzlf) metadataObject;
        if (!map.isEmpty()) {
            Iterator it = map.entrySet().iterator();
            if (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }

    public static final zzlg mergeMaps(Object targetObject, Object sourceObject) {
        zzlg target = (zzlg) targetObject;
        AbstractMap source = (zzlg) sourceObject;
        if (!source.isEmpty()) {
            // When the target's a flag is false, the merge goes into the map returned by c and not
            // into the caller's object, so callers must use the returned map.
            if (!target.a) {
                target = target.c();
            }
            target.h();
            if (!source.isEmpty()) {
                // Map.putAll means a key present in both maps ends up with the source's value.
                target.putAll(source);
            }
        }
        return target;
    }
}
