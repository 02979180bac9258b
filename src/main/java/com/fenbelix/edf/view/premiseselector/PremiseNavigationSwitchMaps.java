/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenbelix.edf.view.premiseselector;

public final class PremiseNavigationSwitchMaps {

}
