/*
 * Orders zzap values for sorting. zzau values always sort after all other values, and two zzau
 * values compare as equal. Any other pair is ordered either by the supplied zzai function, run in
 * the stored context, or, when there is no function, by comparing their zzi results.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzap;
import com.google.android.gms.internal.measurement.zzau;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;

import java.util.Arrays;
import java.util.Comparator;

public final class ExpressionComparator implements Comparator {
    public final zzai function;
    public final zzg context;

    public ExpressionComparator(zzai function, zzg context) {
        this.function = function;
        this.context = context;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        zzap left = (zzap) obj;
        zzap right = (zzap) obj2;
        boolean leftUndefined = left instanceof zzau;
        if (!leftUndefined) {
            if (right instanceof zzau) {
                // A non-zzau left operand placed before a zzau right operand returns -1, which
                // keeps zzau values at the end.
                return -1;
            }
            if (function == null) {
                return left.zzi().compareTo(right.zzi());
            }
            // The function receives the pair as a two-element list, left first. Its result is
            // turned into a double through zzh and zzh.a, and the cast to int truncates it, so a
            // result of 0.7 compares as 0 (equal).
            return (int) zzh.a(function.b(context, Arrays.asList(new zzap[]{left, right})).zzh().doubleValue());
        } else if (right instanceof zzau) {
            return 0;
        } else {
            return 1;
        }
    }
}
