// Stand-in for the androidx data-binding runtime, which is not served; written from this app's generated binding code.
package androidx.databinding;

/** Supplies instance binding adapters; the app declares none, so this has no methods. */
public interface DataBindingComponent {
}
