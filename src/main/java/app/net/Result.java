/*
 * Outcome of a call: as HttpCall uses it, kind 0 carries parsed data, -1 an exception and -2 an
 * HTTP error status, with httpCode defaulting to 200 until set.
 */
package app.net;

public class Result<T> {
    public int kind = 0;
    public int httpCode = 200;
    public Throwable error;
    public T data;

    public Result(int i) {
        this.kind = i;
    }

    public Result(T t) {
        this.data = t;
    }

    public Result(int i, int i2) {
        this(i, i2, null);
    }

    public Result(int i, int i2, Throwable th) {
        this.kind = i;
        this.httpCode = i2;
        this.error = th;
    }

    @Override
    public String toString() {
        return "";
    }
}
