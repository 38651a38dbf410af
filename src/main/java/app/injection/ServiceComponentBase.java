/*
 * Abstract type through which ServiceInjector meets ViewComponentBase and Hilt's component marker.
 */
package app.injection;

import appcontext.ViewComponentBase;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ServiceComponentBase implements ViewComponentBase, GeneratedComponent {
  
}
