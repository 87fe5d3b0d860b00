package collect;

import app.utils.UnitUtils;

public final class Pair2<F, S> {
    /**
     * Pair2 holds no values, so every Pair2 equals every other Pair2. A constant hashCode of 0
     * keeps that consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair2)) {
            return false;
        }
        Pair2 pair2 = (Pair2) obj;
        pair2.getClass();
        if (ObjectsUtil.objectsEqual(null, null)) {
            pair2.getClass();
            if (ObjectsUtil.objectsEqual(null, null)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0 ^ 0;
    }

    @Override
    public final String toString() {
        return UnitUtils.newBuilder("Pair{").append((Object) null).append(" ").append((Object) null).append("}").toString();
    }
}
