// Stand-in for Google Play services tasks (sign-in services, not served): completion listener.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
