// Stands in for the shrunk emoji2 owner that CursorContentObserver mode 1 calls back.
package androidx.emoji2.text;

public interface v_2 {
    void c();
}
