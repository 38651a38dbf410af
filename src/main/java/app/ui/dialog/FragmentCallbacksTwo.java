/*
 * Returned by generatedComponent; inject fills RateUsDialog's injected fields.
 */
package app.ui.dialog;

/**
 * SimpleBindingDialog casts the fragment component to this type to inject RateUsDialog.
 */
public interface FragmentCallbacksTwo {
    void inject(RateUsDialog rateUsDialog);
}
