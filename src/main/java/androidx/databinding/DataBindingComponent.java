package androidx.databinding;

/** The binding component the data binding compiler would generate: this app has no adapters. */
public interface DataBindingComponent {
}
