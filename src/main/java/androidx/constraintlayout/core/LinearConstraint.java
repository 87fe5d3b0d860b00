/*
 * Holds one equation of the layout solver: a basic variable, or 0 when there is none, equal to a
 * constant plus coefficient-weighted terms, as toString prints it. The builder methods fill the
 * terms from a target and two other variables. pickPivotCandidate chooses a variable and
 * setBasicVariable isolates it so the row defines it. addVariableToRow folds in a known value and
 * addLinearRow folds in another row. Either folding step marks the row solved and raises the
 * system's hasSimpleDefinition flag once no terms remain.
 */
package androidx.constraintlayout.core;

import app.utils.LayoutUtils;
import app.utils.UnitUtils;

import java.util.ArrayList;

public class LinearConstraint extends ArrayRow implements LinearSystem.Row {
    public ArrayList<SolverVariable> pendingVariables = new ArrayList<>();
    /**
     * Set only by the two folding methods when the row runs out of terms; nothing here clears it.
     */
    public boolean solved = false;

    /**
     * Operations a row's term store offers: coefficient lookup by variable or by index, and
     * adding, putting, removing and scaling terms.
     */
    public interface RowOperations {
        void addToVariable(SolverVariable var, float val);

        float addRowScaled(LinearConstraint source, boolean removeFromDefinition);

        SolverVariable getVariable(int index);

        float getVariableCoefficient(SolverVariable solverVariable);

        float getVariableValue(int index);

        void invalidate();

        void putVariable(SolverVariable var, float val, boolean removeFromDefinition);

        float removeVariable(SolverVariable solverVariable, boolean removeFromDefinition);

        void scaleRow(float val);

        int size();

        void clear();

        boolean containsVariable(SolverVariable variable);
    }

    @Override
    public SolverVariable getPivotCandidate(LinearSystem system, boolean[] excluded) {
        // Passes no variable to skip, so only the excluded flags, indexed by variable id, filter
        // the candidates.
        return pickPivotCandidate(excluded, null);
    }

    // Adds the same variable twice with opposite signs.
    public final void addSingleVariable(LinearSystem system, int level) {
        // Two new error variables are created at the given level: ep enters with coefficient +1
        // and em with -1.
        variables.put(system.createErrorVariable(level, "ep"), 1.0f);
        variables.put(system.createErrorVariable(level, "em"), -1.0f);
    }

    /**
     * Builds 0 = |margin| - target + first + second, with every sign flipped when margin is
     * negative; both forms mean target = first + second + margin. Example: margin -3 stores
     * constant 3 and terms +target -first -second, so target = first + second - 3. A zero margin
     * leaves constantValue as it was.
     */
    public final void addSumConstraint(SolverVariable target, SolverVariable first, SolverVariable second, int margin) {
        int negated;
        if (margin != 0) {
            if (margin < 0) {
                margin = -1 * margin;
                negated = 1;
            } else {
                negated = 0;
            }
            this.constantValue = (float) margin;
        } else {
            negated = 0;
        }
        // negated is 1 only for a negative margin, and flipping all coefficients then keeps the
        // stored constant positive.
        if (negated == 0) {
            this.variables.put(target, -1.0f);
            this.variables.put(first, 1.0f);
            this.variables.put(second, 1.0f);
        } else {
            this.variables.put(target, 1.0f);
            this.variables.put(first, -1.0f);
            this.variables.put(second, -1.0f);
        }
    }

    /**
     * Laid out like addSumConstraint, but second takes the sign opposite to first, giving target =
     * first - second + margin; margin 4 stores 0 = 4 - target + first - second.
     */
    public final void addDifferenceConstraint(SolverVariable target, SolverVariable first, SolverVariable second, int margin) {
        int negated;
        if (margin != 0) {
            if (margin < 0) {
                margin = -1 * margin;
                negated = 1;
            } else {
                negated = 0;
            }
            this.constantValue = (float) margin;
        } else {
            negated = 0;
        }
        if (negated == 0) {
            this.variables.put(target, -1.0f);
            this.variables.put(first, 1.0f);
            this.variables.put(second, -1.0f);
        } else {
            this.variables.put(target, 1.0f);
            this.variables.put(first, -1.0f);
            this.variables.put(second, 1.0f);
        }
    }

    public boolean isEmpty() {
        // Empty needs all three at once: no basic variable, a zero constant and no stored terms.
        return this.variable == null && this.constantValue == 0.0f && this.variables.getCurrentSize() == 0;
    }

    // Picks the slack or error variable with the most negative coefficient.
    public final SolverVariable pickPivotCandidate(boolean[] excluded, SolverVariable skip) {
        int count = this.variables.getCurrentSize();
        SolverVariable candidate = null;
        float lowest = 0.0f;
        // Only negative coefficients count, and a term is passed over when its id is flagged in
        // excluded or it is skip. The strict comparison keeps the first of equal coefficients.
        // Example: slack -1, unrestricted -3 and error -2 yield the error variable; with no
        // qualifying term the result is null. excluded must be long enough for every id it is
        // asked about.
        for (int i = 0; i < count; i++) {
            float value = this.variables.getVariableValue(i);
            if (value < 0) {
                SolverVariable entry = this.variables.getVariable(i);
                if ((excluded == null || !excluded[entry.id]) && entry != skip) {
                    if (!((entry.mType == SolverVariable.Type.SLACK || entry.mType == SolverVariable.Type.ERROR) && value < lowest)) {
                        continue;
                    }
                    lowest = value;
                    candidate = entry;
                    continue;
                }
            }
        }
        return candidate;
    }

    /**
     * Rewrites the row so variable stands alone on the left. Example: 0 = 6 + 2x - 3y with y
     * removes -3, divides by 3 and leaves y = 2 + 0.667x.
     */
    public final void setBasicVariable(SolverVariable variable) {
        // A previous basic variable v goes back among the terms with -1, since v = rest is the
        // same equation as 0 = rest - v, and its definitionId is reset to -1.
        if (this.variable != null) {
            this.variables.put(this.variable, -1.0f);
            this.variable.definitionId = -1;
            this.variable = null;
        }
        // The new variable's negated coefficient becomes the divisor, so the variable must carry a
        // nonzero coefficient in the row.
        float amount = this.variables.remove(variable, true) * -1.0f;
        this.variable = variable;
        // A coefficient of exactly -1 gives amount 1, and the division is skipped because it would
        // change nothing.
        if (amount != 1) {
            this.constantValue = this.constantValue / amount;
            this.variables.divideByAmount(amount);
        }
    }

    public final void addVariableToRow(LinearSystem system, SolverVariable variable, boolean removeFromDefinition) {
        if (variable != null) {
            // Only a non-null variable marked isFinalValue is folded in; any other call changes
            // nothing.
            if (variable.isFinalValue) {
                float coefficient = this.variables.get(variable);
                // The known value turns the term into part of the constant: coefficient 2 and
                // computedValue 5 add 10.
                this.constantValue += variable.computedValue * coefficient;
                this.variables.remove(variable, removeFromDefinition);
                // removeFromDefinition also calls removeFromRow on the variable for this row,
                // mirroring the flag passed to the term store.
                if (removeFromDefinition) {
                    variable.removeFromRow(this);
                }
                // A row left with no terms is marked solved and the system's hasSimpleDefinition flag is
                // set.
                if (this.variables.getCurrentSize() == 0) {
                    this.solved = true;
                    system.hasSimpleDefinition = true;
                }
                return;
            }
        }
    }

    public void addLinearRow(LinearSystem system, LinearConstraint source, boolean removeFromDefinition) {
        float scale = this.variables.use(source, removeFromDefinition);
        // The scale returned by variables.use also multiplies source's constant, so the constant
        // is combined with the same factor.
        this.constantValue += source.constantValue * scale;
        // source must then have a basic variable, since its removeFromRow is called for this row.
        if (removeFromDefinition) {
            source.variable.removeFromRow(this);
        }
        // Unlike addVariableToRow, this method counts the row as solved only when it also has a
        // basic variable.
        if (this.variable != null && this.variables.getCurrentSize() == 0) {
            this.solved = true;
            system.hasSimpleDefinition = true;
        }
    }

    @Override
    public String toString() {
        int hasTerms;
        // Output is the basic variable or 0, then ' = ', then the constant when nonzero, then each
        // nonzero term. Example: basic x, constant 0, terms y -1 and z 2.5 print x = - y + 2.5 z.
        String text = LayoutUtils.concatStrings(this.variable == null ? "0" : UnitUtils.newBuilder("").append(this.variable).toString(), " = ");
        if (this.constantValue != 0) {
            hasTerms = 1;
            text = UnitUtils.newBuilder(text).append(this.constantValue).toString();
        } else {
            hasTerms = 0;
        }
        for (int i = 0; i < this.variables.getCurrentSize(); i++) {
            SolverVariable entry = this.variables.getVariable(i);
            if (entry == null) {
                continue;
            }
            float value = this.variables.getVariableValue(i);
            if (value == 0) {
                continue;
            }

            String name = entry.toString();
            // The first printed item gets a bare leading '- ' when negative; later ones get ' + '
            // or ' - '. The sign is folded out of value before the value is printed.
            if (hasTerms == 0) {
                if (value < 0) {
                    text = LayoutUtils.concatStrings(text, "- ");
                    value *= -1;
                }
            } else if (value > 0) {
                text = LayoutUtils.concatStrings(text, " + ");
            } else {
                text = LayoutUtils.concatStrings(text, " - ");
                value *= -1;
            }

            // A coefficient of 1 prints only the name.
            if (value == 1) {
                text = LayoutUtils.concatStrings(text, name);
            } else {
                text = text + value + " " + name;
            }

            hasTerms = 1;
        }

        // When neither a constant nor any term was printed, the right side reads 0.0.
        if (hasTerms == 0) {
            text = LayoutUtils.concatStrings(text, "0.0");
        }

        return text;
    }

    public LinearConstraint() {
    }

    public LinearConstraint(Cache cache) {
        // Builds the term store tied to this row and the given cache.
        variables = new ArrayLinkedVariables(this, cache);
    }
}
