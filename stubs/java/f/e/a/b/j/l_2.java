// Stand-in for the Play services Task (com.google.android.gms.tasks.Task, not served here), under
// the name the code imports. b() = addOnCompleteListener: the listener is told on the main thread.
package f.e.a.b.j;

import android.os.Handler;
import android.os.Looper;

public class l_2<T> {

    public interface Listener<T> {
        void onComplete(l_2<T> task);
    }

    private final T result;

    public l_2(T result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public l_2<T> b(Listener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
