/*
 * Returned by generatedComponent; inject fills SavePresetDialog's injected fields.
 */
package app.ui.dialog;

/**
 * SimpleBindingDialog casts the fragment component to this type to inject SavePresetDialog.
 */
public interface FragmentCallbacks {
    void inject(SavePresetDialog savePresetDialog);
}
