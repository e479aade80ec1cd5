// Stand-in for Luban (top.zibin.luban): small own replacement of the members this app calls; not the library's code.
package top.zibin.luban;

import java.io.File;

/** Compression callbacks, delivered on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
