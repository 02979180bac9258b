/*
 * Declares an empty final class with no fields or methods.
 */
package com.fenbelix.edf.view.payg.paygpage.managefuel;

public final class ManageFuelSwitchMaps {

}
