// Stand-in for the data binding runtime: the component type the generated bindings pass along.
package android.databinding;

public interface DataBindingComponent {
}
