/*
 * Runs one of several dialog click actions on target, with kind choosing the branch and the
 * clicked button index ignored by every branch. Each branch casts target to the type it expects,
 * so a kind paired with the wrong target throws at click time rather than at construction. Many
 * branches launch a view-model coroutine through CoroutineLauncher. Kind 9 posts a STARTED result,
 * builds an order from the chat view model's state and hands it to a payment API call whose
 * handlers report the outcome.
 */
package app.profile2

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.s0_2
import chat.ChatViewModel
import app.chat.state.OperationResult
import app.chat.sync.ClearOrderCallback
import chat.ui.ShopProductChatPresenter
import app.coroutine.CoroutineLauncher
import app.display.EventFilter
import app.model.ShopProduct
import app.profile.startnumber2.ProfileRefreshCoroutine
import app.zenmevex.checkSelfie
import app.settings.SettingsRefreshCoroutine
import app.state.OperationStatus
import app.viewmodel2.FailureHandler
import app.viewmodel2.ViewModelInitializer
import com.facebook.login.DeviceAuthDialog
import com.garnoro.close.api.facade.PaymentApiFacade
import com.garnoro.close.model.transfer.ShopProductForOrder
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment

// Dialog button handler shared by several screens; kind selects the action run on target.
class ActionClickListener(
    val kind: Int,
    val target: Any?,
) : DialogInterface.OnClickListener {

    /**
     * Builds a kind 9 listener with the presenter as target; the order is built from the view
     * model's state when the button is clicked.
     */
    constructor(presenter: ShopProductChatPresenter, quantity: Int, product: ShopProduct) : this(9, presenter)

    /**
     * Builds a kind 3 listener that calls the given lambda on click.
     */
    constructor(action: () -> Any?) : this(3, action)

    /**
     * The button index i plays no part; only kind decides what runs.
     */
    override fun onClick(di: DialogInterface?, i: Int) {
        when (kind) {
            0 -> {
                val f = target as ProfileFragment
                val vm = f.viewModel
                // Each coroutine branch passes null, null, its block and 3 in the same order.
                CoroutineLauncher.launch(s0_2.l(vm), null, null,
                    { vm.loadMainActivity() }, 3
                )
            }
            1 -> {
                val f = target as ProfileStartNumberBottomSheetFragment
                val vm = f.viewModel
                CoroutineLauncher.launch(s0_2.l(vm), null, null,
                    ProfileRefreshCoroutine(vm), 3
                )
            }
            2 -> {
                val f = target as EventFilterBottomSheetFragment
                // Collapses the adapter's expanded keys on the same click that resets the filter
                // state.
                f.adapter.expandedKeys.clear()
                // Every field falls back to its default value.
                f.viewModel.state.k(EventFilter())
            }
            3 -> {
                val action = target as (() -> Unit)
                action()
            }
            4 -> {
                val caller = target as ScanQrFragment
                // Asks for the camera permission through the fragment's launcher; the grant or
                // denial arrives in that launcher's callback.
                caller.permissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
            6 -> {
                val f = target as RankingFilterFragment
                f.viewModel.reset()
            }
            9 -> {
                val presenter = target as ShopProductChatPresenter
                val vm: ChatViewModel = presenter.viewModel
                val chatResponse = vm.chatLiveData.d()
                val product = chatResponse?.product
                val message = chatResponse?.chat
                // When either the product or the chat is missing, nothing is posted and no request
                // is made.
                if (product != null && message != null) {
                    val useCase = vm.buyProductUseCase
                    val resultLiveData = vm.resultLiveData
                    val shopProduct = product.toShopProduct()
                    // The quantity comes from the view model's quantity storage, keyed by the
                    // product's shop form.
                    val quantity = vm.productQuantityStorage.quantityOf(product.toShopProduct())

                    // set starting state
                    resultLiveData.i(OperationResult(OperationStatus.STARTED, null))

                    // Combines the message's participant and start list ids with the product's
                    // template id and the quantity.
                    val order = ShopProductForOrder(
                        message.participantId,
                        message.startListId,
                        shopProduct.templateId,
                        quantity,
                    )

                    val paymentApi = useCase.paymentApi
                    // Both handlers receive resultLiveData, the same live data that was just set
                    // to STARTED.
                    val onError = FailureHandler(useCase, resultLiveData, 0)
                    val onSuccess = ViewModelInitializer(0, resultLiveData)

                    // The callback holds the order, the payment API and both handlers.
                    val callback = ClearOrderCallback(order, paymentApi, onSuccess, onError, 1)
                    // The chat id comes from the order and selects which open order is cleared.
                    val chatId = order.getChatId()

                    (paymentApi.facade as PaymentApiFacade)
                        .clearOpenOrder(chatId, callback, onError)
                }
            }
            5 -> {
                val f = target as Fragment
                // Request code 3 comes back in the fragment's onRequestPermissionsResult, which
                // tells this request apart from others.
                f.requestPermissions(arrayOf("android.permission.ACCESS_FINE_LOCATION"), 3)
            }
            7 -> {
                (target as com.journeyapps.barcodescanner.i_2).a.finish()
            }
            8 -> {
                val f = target as ZenmeVexBottomSheetFragment
                // Publishes the selfie id under "selfie_removed" before the coroutine starts, so
                // the parent fragment receives it whatever the coroutine later does.
                val selfieId = f.args.value.selfieId
                val result = androidx.core.os.bundleOf("extra_selfie_id" to selfieId)
                f.parentFragmentManager.setFragmentResult("selfie_removed", result)
                val vm = f.viewModel
                CoroutineLauncher.launch(s0_2.l(vm), null, null,
                    { vm.checkSelfie(selfieId) }, 3
                )
            }
            10 -> {
                val f = target as SettingsFragment
                val vm = f.viewModel
                CoroutineLauncher.launch(s0_2.l(vm), null, null,
                    { SettingsRefreshCoroutine.refreshSettingsCoroutine(vm) }, 3
                )
            }
            11 -> {
                // A null target does nothing here, while in kind 3 a null target fails the cast.
                val action = target as (() -> Unit)?
                action?.invoke()
            }
            12 -> {
                // Runs the same refresh coroutine as kind 1, this time on the start-number
                // settings screen's view model.
                val f = target as SettingsEditProfileStartNumberFragment
                val vm = f.viewModel
                CoroutineLauncher.launch(s0_2.l(vm), null, null,
                    ProfileRefreshCoroutine(vm), 3
                )
            }
            else -> {
                // Any kind outside 0 to 12 lands here, and the target must be a DeviceAuthDialog.
                val dialog = target as DeviceAuthDialog
                val view = dialog.r(false)
                dialog.l?.setContentView(view)
                val request = dialog.A
                if (request != null) {
                    dialog.y(request)
                }
            }
        }
    }
}
