// Stand-in for Play Core 1.x tasks (1.x is not served): completion listener.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
