// Stand-in for the Cloud Firestore SDK (com.google.firebase:firebase-firestore), not the real
// library. Written from this app's calls.
package com.google.firebase.firestore;

/** A sentinel written in set() or update(): the store computes the value when it applies the write. */
public abstract class FieldValue {
    FieldValue() {
    }

    /** Adds the operand to the stored number; a field that is missing or not a number becomes the operand. */
    public static FieldValue increment(long l) {
        return new Increment(l);
    }

    public static FieldValue increment(double l) {
        return new Increment(l);
    }

    static final class Increment extends FieldValue {
        final Number operand;

        Increment(Number operand) {
            this.operand = operand;
        }

        Object applyTo(Object previous) {
            if (!(previous instanceof Long || previous instanceof Double)) {
                return operand;
            }
            if (previous instanceof Long && operand instanceof Long) {
                return (Long) previous + (Long) operand;
            }
            return ((Number) previous).doubleValue() + operand.doubleValue();
        }
    }
}
