/*
 * Empty implementation of the Adyen checkout setup parameters handler interface, with no members
 * of its own.
 */
package app.chat.sync;

import com.adyen.checkout.ui.CheckoutSetupParametersHandler;

public final class CheckoutSetupHandler implements CheckoutSetupParametersHandler {}
