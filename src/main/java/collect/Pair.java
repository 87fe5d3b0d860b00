package collect;

import app.utils.UnitUtils;

public final class Pair<F, S> {
    /**
     * Pair holds no values, so every Pair equals every other Pair. A constant hashCode of 0
     * keeps that consistent.
     */
    @Override
    public final boolean equals(Object obj) {
        // Anything that is not a Pair, null included, is unequal.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair other = (Pair) obj;
        other.getClass();
        if (ObjectsUtil.objectsEqual(null, null)) {
            other.getClass();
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
        // Prints "Pair{null null}" for every instance.
        return UnitUtils.newBuilder("Pair{").append((Object) null).append(" ").append((Object) null).append("}").toString();
    }
}
