/*
 * Throws NullPointerException for null arguments, with a message that names either the calling
 * method and parameter or a given name. It also trims each exception's stack trace so the trace
 * begins at the code that called into this class.
 */
package app.guard;

import java.util.Arrays;

public class NullChecks {

    public static void requireNonNullParam(Object param, String paramName)
    {

        if (param == null)
        {
            // frame of the method whose parameter was null
            StackTraceElement previousStack = new Throwable().getStackTrace()
                    [1];

            throw sanitizeStackTrace(new NullPointerException
                    ("Parameter specified as non-null is null: method " +
                            previousStack.getClassName() + "." + previousStack.getMethodName() +
                            ", parameter " + paramName));

        }
    }

    public static void requireNonNull(Object param, String paramName)
    {

        if (param == null)
        {

            throw sanitizeStackTrace(new NullPointerException
                    (paramName + " must not be null"));

        }
    }


    // drops every frame up to the last one belonging to this class
    public static <T extends Throwable> T sanitizeStackTrace(T throwable) {
        String classNameToDrop = NullChecks.class.getName();
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int size = stackTrace.length;
        // Stays -1 when no frame matches, so the copy keeps the whole trace; for example, frames
        // [NullChecks, NullChecks, Caller] give 1 and keep only Caller.
        int lastIntrinsic = -1;
        for (int i = 0; i<size; i++)  {
            if (classNameToDrop.equals(stackTrace[i].getClassName())) {
                lastIntrinsic = i;
            }
        }
        StackTraceElement[] start = Arrays.copyOfRange(stackTrace, lastIntrinsic + 1, size);

        throwable.setStackTrace(start);
        return throwable;
    }
}
