/*
 * Shows one invoice or transaction record, picking among three data paths by the INVOICE_TYPE
 * extra: "flight", "hotel", or any other value, including none, for a generic transaction.
 * onCreate builds the view, applies the theme, and then calls initObservers and initData, which
 * branch the same way so that the LiveData observed is the one the requested fetch fills. Each
 * state handler shows or hides the shared loading snackbar, fills the same content binding with
 * titles, QR code, dates and amounts, and then fades in either the details scroll view or the
 * empty view. The binding, the loading snackbar reference and the lazily read intent extras are
 * state shared by all of these methods.
 */
package com.syribex.flyakeed.ui.transaction_details

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.androidadvance.topsnackbar.TSnackbar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.syribex.flyakeed.R
import com.syribex.flyakeed.ApiModels.multi_pricer_models.transaction_details_response.TransactionDetail
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Classes.LocaleManager
import com.syribex.flyakeed.databinding.ActivityTransactionDetailsBinding
import com.syribex.flyakeed.databinding.ActivityTransactionDetailsContentRevampedBinding
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import com.syribex.flyakeed.utils.enums.AppTheme
import com.syribex.flyakeed.utils.formatApiDateString
import com.syribex.flyakeed.utils.hide
import com.syribex.flyakeed.utils.setBackgroundTint
import com.syribex.flyakeed.utils.setTextColorRes
import com.syribex.flyakeed.utils.show
import com.syribex.flyakeed.utils.toPriceFormat
import dagger.hilt.android.AndroidEntryPoint

/**
 * Annotated for Hilt so the view model below can get its dependencies. The viewModels() delegate
 * scopes TransactionDetailsViewModel to this activity, so after a configuration change observers
 * get the last state again instead of a new instance.
 */
@AndroidEntryPoint
class TransactionDetailsRevampedActivity : Hilt_TransactionDetailsRevampedActivity() {

    /**
     * Assigned in onCreate before any other method runs. setAppTheme, initViews and every state
     * handler read it, so using it earlier would throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTransactionDetailsBinding

    private val viewModel: TransactionDetailsViewModel by viewModels()

    /**
     * Holds the snackbar returned by showLoadingView so hideLoadingView can dismiss it. It stays
     * null until the first loading state and is replaced by each later loading state.
     */
    private var snackBarLoading: TSnackbar? = null

    /**
     * Read from the intent extras on first access and null when the extra is absent. It is passed
     * unchanged both to the fetch in initData and to the invoice download.
     */
    private val ID by lazy {
        intent?.extras?.getString("ID")
    }
    /**
     * Selects both the observed LiveData and the fetch call. Only the exact strings "flight" and
     * "hotel" are matched, so null or any other value falls through to the generic transaction
     * path.
     */
    private val invoiceType by lazy {
        intent?.extras?.getString("INVOICE_TYPE")
    }

    /**
     * Used only by the download button and never by the fetch calls.
     */
    private val invoiceNo by lazy {
        intent?.extras?.getString("INVOICE_NO")
    }

    /**
     * Used only for the download call. It is a separate value from invoiceType and from the type
     * field on a TransactionDetail.
     */
    private val type by lazy {
        intent?.extras?.getString("TYPE")
    }

    /**
     * Looked up from the stored logged-in user only when first read, which happens on the first
     * download click. It is null when no user is stored.
     */
    private val token by lazy {
        PreferencesUtil.getInstance(this).getLoggedUser()?.token
    }

    /**
     * Wraps the base context with LocaleManager before the activity is created, so every getString
     * label below resolves in the selected locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.setLocale(base))
    }

    /**
     * The order matters. The binding must be inflated and set as content before its toolbar
     * becomes the action bar, and setAppTheme dereferences supportActionBar with !!, so it must
     * come after setSupportActionBar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransactionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarTransactionDetails)


        setAppTheme()

        initViews()
        // Observers are registered before the fetch is requested, so the loading state and the
        // result both reach the matching handler.
        initObservers()
        initData()
    }

    /**
     * Branches the same way as initObservers. Example: invoiceType "hotel" calls
     * getHotelInvoice(ID) while only stateHotelInvoice is observed. If one branch changed without
     * the other, the result would land in a LiveData nobody observes.
     */
    private fun initData() {
        if (invoiceType == "flight") {
            viewModel.getTransactionDetailsInvoice(ID)

        }
        else if(invoiceType == "hotel"){
            viewModel.getHotelInvoice(ID)
        }
        else {

            viewModel.getTransactionDetails(ID)
        }
    }

    /**
     * The back button only delegates to onBackPressed. The download button hands this activity as
     * context plus the type, invoiceNo, ID and token values to the view model, which does the
     * actual download.
     */
    private fun initViews() {
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnDownloadInvoice.setOnClickListener {
            viewModel.downloadInvoice(
                this,
                type,
                invoiceNo,
                ID,
                token
            )
        }
    }

    /**
     * Exactly one of the three LiveData sources is observed, with this activity as lifecycle
     * owner, so callbacks stop once the activity is destroyed.
     */
    private fun initObservers() {
        if (invoiceType == "flight") {
            viewModel.stateFlightInvoice.observe(this) { stateInvoice ->
                handleStateChangeInvoice(stateInvoice)
            }
        }
        else if(invoiceType == "hotel"){
            viewModel.stateHotelInvoice.observe(this) { hotelInvoice ->
                handleHotelInvoice(hotelInvoice)
            }
        }
        else {
            viewModel.state.observe(this) { state -> handleStateChange(state) }
        }
    }

    /**
     * Delegates to the application singleton, passing the root view in two argument positions, and
     * keeps the returned snackbar for hideLoadingView. The !! throws if the singleton instance is
     * null.
     */
    private fun showLoadingView(strLoadingMessage: String) {
        snackBarLoading = FlyAkeedApp.getInstance()!!.showLoadingView(
            strLoadingMessage,
            binding.root,
            this,
            binding.root
        )
    }

    /**
     * Called on every non-loading state, including the first state before any snackbar was shown,
     * so snackBarLoading may be null here.
     */
    private fun hideLoadingView() {
        FlyAkeedApp.getInstance()!!.hideLoadingView(snackBarLoading, binding.root)
    }

    /**
     * Sets the titles and the amount rows for the generic path. refund and wallet_add count as
     * credit notes, and their amounts are wrapped in parentheses: a total of "115" becomes "(" +
     * 115.0.toPriceFormat() + ")". Discount is never wrapped in either branch. Item subtotal and
     * the final total both come from total.
     */
    private fun setCreditNoteConditionViews(
        transactionDetail: TransactionDetail,
        binding: ActivityTransactionDetailsBinding
    ) {
        val transactionDetailsContent = binding.transactionDetailsContent
        // A credit note is only the exact type "refund" or "wallet_add". Every other type,
        // including null, takes the invoice branch below.
        val isCreditNote = transactionDetail.type == "refund" || transactionDetail.type == "wallet_add"
        val isWalletSub = transactionDetail.type == "wallet_sub"

        if (isCreditNote) {
            binding.tvwTitleMain.text = getString(R.string.credit_note)
            transactionDetailsContent.tvwHeaderTitleAr.text =
                getString(R.string.credit_note_label_ar)
            transactionDetailsContent.tvwHeaderTitle.text = getString(R.string.credit_note_label)

            // Item Subtotal
            binding.transactionDetailsContent.indiTicket1.tvwItemSubtotal.text =
                "(${transactionDetail.total.toDouble().toPriceFormat()})"
            // Net Amount
            transactionDetailsContent.tvwTotalVatExclusive.text =
                "(${transactionDetail.total_vat_exclusive.toPriceFormat()})"
            // Discounts
            transactionDetailsContent.tvwDiscounts.text =
                transactionDetail.discount.toDouble().toPriceFormat()
            // Total Taxable Amount
            transactionDetailsContent.tvwTotalTaxableAmount.text =
                "(${transactionDetail.total_taxable_amount.toPriceFormat()})"
            // Total VAT 15%
            transactionDetailsContent.tvwTotalVatFifteenPercent.text =
                "(${transactionDetail.total_vat.toPriceFormat()})"
            // Total (VAT 15% Inclusive)
            transactionDetailsContent.tvwTotal.text =
                "(${transactionDetail.total.toDouble().toPriceFormat()})"
        } else {
            // Invoice labels are written first. For wallet_sub they are then overwritten by the
            // debit note labels, so the later assignment decides the title and the amounts stay
            // without parentheses.
            binding.tvwTitleMain.text = getString(R.string.simplified_tax_invoice)
            transactionDetailsContent.tvwHeaderTitleAr.text =
                getString(R.string.simplified_tax_invoice_label_ar)
            transactionDetailsContent.tvwHeaderTitle.text =
                getString(R.string.simplified_tax_invoice_label)

            if(isWalletSub){
                binding.tvwTitleMain.text = getString(R.string.debit_note_label)
                transactionDetailsContent.tvwHeaderTitleAr.text =
                    getString(R.string.debit_note_label_ar)
                transactionDetailsContent.tvwHeaderTitle.text =
                    getString(R.string.debit_note_label)
            }

            // Item Subtotal
            binding.transactionDetailsContent.indiTicket1.tvwItemSubtotal.text =
                transactionDetail.total.toDouble().toPriceFormat()
            // Net Amount
            transactionDetailsContent.tvwTotalVatExclusive.text =
                transactionDetail.total_vat_exclusive.toPriceFormat()
            // Discounts
            transactionDetailsContent.tvwDiscounts.text =
                transactionDetail.discount.toDouble().toPriceFormat()
            // Total Taxable Amount
            transactionDetailsContent.tvwTotalTaxableAmount.text =
                transactionDetail.total_taxable_amount.toPriceFormat()
            // Total VAT 15%
            transactionDetailsContent.tvwTotalVatFifteenPercent.text =
                transactionDetail.total_vat.toPriceFormat()
            // Total (VAT 15% Inclusive)
            transactionDetailsContent.tvwTotal.text =
                transactionDetail.total.toDouble().toPriceFormat()
        }
    }

    /**
     * Fills the description lines of the first item row from the transaction type. A type not
     * listed in the when keeps whatever text the layout already holds. The fee types append
     * booking_info's control_number after the localized label.
     */
    private fun setDescriptionText(
        transactionDetail: TransactionDetail,
        binding: ActivityTransactionDetailsBinding
    ) {
        val transactionDetailsContent = binding.transactionDetailsContent

        when (transactionDetail.type) {
            "refund" -> {
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        getString(R.string.refund)
                    tvwDescriptionTypeAr.text =
                        getString(R.string.refund_ar)
                }
            }

            "akeed_miles" -> {
                // Uses the subscription name, or a fallback label when it is null, and hides the
                // Arabic line because only one text is available.
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        transactionDetail.subscription_name
                            ?: getString(R.string.no_description_available_label)
                    tvwDescriptionTypeAr.hide()
                }
            }

            "membership" -> {
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        getString(R.string.akeed_hawks_membership)
                    tvwDescriptionTypeAr.text =
                        getString(R.string.akeed_hawks_membership_ar)

                    // show mebership date
                    if (!transactionDetail.date_start.isNullOrEmpty() && !transactionDetail.date_end.isNullOrEmpty()) {
                        tvwAkeedHawksMemebershipDate.text =
                            "${
                                transactionDetail.date_start?.formatApiDateString(
                                    SystemLib.apiDateFormatter,
                                    SystemLib.dateFormatter_en
                                )
                            } - ${
                                transactionDetail.date_end?.formatApiDateString(
                                    SystemLib.apiDateFormatter,
                                    SystemLib.dateFormatter_en
                                )
                            }"
                        tvwAkeedHawksMemebershipDate.show()
                    }
                }
            }

            "service_fee" -> {
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        "${getString(R.string.service_fee_for_booking)} ${transactionDetail.booking_info?.control_number}"
                    tvwDescriptionTypeAr.text =
                        "${getString(R.string.service_fee_for_booking_ar)} ${transactionDetail.booking_info?.control_number}"
                }
            }

            "cancellation_fee" -> {
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        "${getString(R.string.cancellation_fee_for_booking)} ${transactionDetail.booking_info?.control_number}"
                    tvwDescriptionTypeAr.text =
                        "${getString(R.string.cancellation_fee_for_booking_ar)} ${transactionDetail.booking_info?.control_number}"
                }
            }

            "refund_fee" -> {
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        "${getString(R.string.refund_for)} ${transactionDetail.booking_info?.control_number}"
                    tvwDescriptionTypeAr.text =
                        "${getString(R.string.refund_ar)} ${transactionDetail.booking_info?.control_number}"
                }
            }

            "change_request_fee" -> {
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        "${getString(R.string.change_request_fee_for_booking)} ${transactionDetail.booking_info?.control_number}"
                    tvwDescriptionTypeAr.text =
                        "${getString(R.string.change_request_fee_for_booking_ar)} ${transactionDetail.booking_info?.control_number}"
                }
            }

            "wallet_add" -> {
                transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        getString(R.string.payment_for_wallet_top_up)
                    tvwDescriptionTypeAr.text =
                        getString(R.string.payment_for_wallet_top_up_ar)
                }
            }

            "wallet_sub" -> {
                // wallet_sub shows the same top-up description strings as wallet_add. Only its
                // titles, set in setCreditNoteConditionViews, tell the two apart.
                transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        getString(R.string.payment_for_wallet_top_up)
                    tvwDescriptionTypeAr.text =
                        getString(R.string.payment_for_wallet_top_up_ar)
                }
            }
        }
    }

    /**
     * Only hides rows and never shows them again, so a hidden container stays hidden for the rest
     * of this activity. akeed_miles keeps the discounts row, while wallet_add hides it along with
     * the three tax rows.
     */
    private fun setBreakDownViews(
        transactionDetail: TransactionDetail,
        binding: ActivityTransactionDetailsBinding
    ) {
        val transactionDetailsContent = binding.transactionDetailsContent
        when (transactionDetail.type) {
            "akeed_miles" -> {
                transactionDetailsContent.linearTotalVatExclusiveContainer.hide()
                transactionDetailsContent.linearTotalTaxableAmountContainer.hide()
                transactionDetailsContent.linearTotalVatFifteenPercentContainer.hide()
            }

            "wallet_add" -> {
                transactionDetailsContent.linearTotalVatExclusiveContainer.hide()
                transactionDetailsContent.linearDiscountsContainer.hide()
                transactionDetailsContent.linearTotalTaxableAmountContainer.hide()
                transactionDetailsContent.linearTotalVatFifteenPercentContainer.hide()
            }
        }
    }

    /**
     * The QR code arrives as a data-URI string. The PNG prefix is stripped, the rest is
     * Base64-decoded with DEFAULT flags, and Glide loads the bytes with a cross-fade scaled to
     * fit. A null value leaves the image view unchanged.
     */
    private fun setQrCode(qrCode: String?, binding: ActivityTransactionDetailsBinding) {
        if (qrCode != null) {
            val base64ImageData = qrCode.replace("data:image/png;base64,", "")
            val imageByteArray = Base64.decode(base64ImageData, Base64.DEFAULT)
            Glide.with(this)
                .load(imageByteArray)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(binding.transactionDetailsContent.imgQrCode)
        }
    }

    /**
     * Handles the generic transaction state. It first shows or hides the loading snackbar. Data
     * present fills and fades in the details, and no data with a non-empty error fades in the
     * empty view. A loading state without data changes nothing else. Data is checked before
     * isLoading, so a state with both still renders.
     */
    private fun handleStateChange(state: TransactionDetailState) {
        if (state.isLoading) {
            showLoadingView(getString(R.string.getting_transaction_details))
        } else {
            hideLoadingView()
        }

        val transactionDetailsContent = binding.transactionDetailsContent

        if (state.transactionDetail != null) {
            // Titles and amounts are set before the QR code and the texts. This path writes no
            // ticket rows beyond the first.
            setCreditNoteConditionViews(state.transactionDetail, binding)
            setQrCode(state.transactionDetail.qrCode.data, binding)

            transactionDetailsContent.tvwInvoiceNumber.text =
                state.transactionDetail.invoice_no
            // date_created is parsed with the API date-time format and reformatted for the
            // invoice. The timezone is appended after a single space.
            transactionDetailsContent.tvwInvoiceDate.text =
                "${
                    state.transactionDetail.date_created.formatApiDateString(
                        SystemLib.apiDateTimeFormatter,
                        SystemLib.transactionDetailInvoiceDateDateFormatter
                    )
                } ${state.transactionDetail.timezone}"

            setDescriptionText(state.transactionDetail, binding)
            setBreakDownViews(state.transactionDetail, binding)

            // Fade-in effect
            val view = transactionDetailsContent.scrollViewTransactionDetails
            val animFadeIn = AnimationUtils.loadAnimation(
                view.context,
                R.anim.fade_in
            )
            // Cancels any fade still running on this view so the new one starts from its
            // beginning.
            view.clearAnimation()
            // Keeps the final alpha of the fade applied after it ends, so the view does not snap
            // back to its pre-animation look.
            animFadeIn.fillAfter = true
            // The listener makes the view visible as the fade starts and hides the empty view when
            // it ends, so only one of the two remains.
            animFadeIn.setAnimationListener(FadeInListener(view, transactionDetailsContent))
            view.startAnimation(animFadeIn)
        } else if (!state.isLoading && state.error.isNotEmpty()) {
            // Same fade sequence for the error case. Here the listener hides the details scroll
            // view at the end instead.
            val view = transactionDetailsContent.relEmptyDetails
            val animFadeIn =
                AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            view.clearAnimation()
            animFadeIn.fillAfter = true
            animFadeIn.setAnimationListener(
                EmptyFadeInListener(
                    view,
                    transactionDetailsContent
                )
            )
            view.startAnimation(animFadeIn)
        }

    }

    /**
     * Handles the flight invoice. The simplified tax invoice titles are set on every state,
     * including loading and error states, before any data check.
     */
    private fun handleStateChangeInvoice(stateInvoice: TransactionDetailInvoiceState) {
        if (stateInvoice.isLoading) {
            showLoadingView(getString(R.string.getting_transaction_details))
        } else {
            hideLoadingView()
        }

        val transactionDetailsContent = binding.transactionDetailsContent


        binding.tvwTitleMain.text = getString(R.string.simplified_tax_invoice)
        transactionDetailsContent.tvwHeaderTitleAr.text =
            getString(R.string.simplified_tax_invoice_label_ar)
        transactionDetailsContent.tvwHeaderTitle.text =
            getString(R.string.simplified_tax_invoice_label)

        if (stateInvoice.invoiceDetail != null) {
            // The flight invoice's qrCode is read without a null check, while the hotel path below
            // uses ?.
            setQrCode(stateInvoice.invoiceDetail.qrCode.data, binding)

            transactionDetailsContent.tvwInvoiceNumber.text =
                stateInvoice.invoiceDetail.invoice_no
            transactionDetailsContent.tvwInvoiceDate.text =
                "${
                    stateInvoice.invoiceDetail.date_created.formatApiDateString(
                        SystemLib.apiDateTimeFormatter,
                        SystemLib.transactionDetailInvoiceDateDateFormatter
                    )
                } ${stateInvoice.invoiceDetail.timezone}"

            // Tickets map by index onto fixed rows indiTicket1 to indiTicket9. Rows 2 to 9 are
            // made visible with root.show(), and row 1 is never toggled here. Tickets at index 9
            // or above match no branch and are not displayed. Example: three tickets fill rows 1
            // to 3 and show rows 2 and 3.
            for (i in 0 until stateInvoice.invoiceDetail.tickets.size) {
                val indiTicket = stateInvoice.invoiceDetail.tickets[i]
                when (i) {
                    0 -> {
                        binding.transactionDetailsContent.indiTicket1.apply {
                            // Each row shows "ETKT-" plus the ticket number, the passenger's title
                            // and names on the second line, the ticket type in parentheses on the
                            // date line, and the raw total string, not price-formatted.
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                        }
                    }
                    1 -> {
                        binding.transactionDetailsContent.indiTicket2.apply {
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                            root.show()
                        }
                    }
                    2 -> {
                        binding.transactionDetailsContent.indiTicket3.apply {
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                            root.show()
                        }
                    }
                    3 -> {
                        binding.transactionDetailsContent.indiTicket4.apply {
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                            root.show()
                        }
                    }
                    4 -> {
                        binding.transactionDetailsContent.indiTicket5.apply {
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                            root.show()
                        }
                    }
                    5 -> {
                        binding.transactionDetailsContent.indiTicket6.apply {
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                            root.show()
                        }
                    }
                    6 -> {
                        binding.transactionDetailsContent.indiTicket7.apply {
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                            root.show()
                        }
                    }
                    7 -> {
                        binding.transactionDetailsContent.indiTicket8.apply {
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                            root.show()
                        }
                    }
                    8 -> {
                        binding.transactionDetailsContent.indiTicket9.apply {
                            tvwDescriptionType.text =
                                "ETKT-${indiTicket.ticket_no}"
                            tvwDescriptionTypeAr.text =
                                "${indiTicket.title} ${indiTicket.first_name} ${indiTicket.last_name}"
                            tvwAkeedHawksMemebershipDate.text =
                                "(${indiTicket.type})"
                            tvwAkeedHawksMemebershipDate.show()
                            tvwItemSubtotal.text = indiTicket.total
                            root.show()
                        }
                    }
                }
            }

            // The service fee falls back to "0.00" when null and is always wrapped in parentheses.
            // The discount is shown as the raw string, and both the net and taxable rows show
            // total_amount_vat_exclusive.
            val paymentDetails = stateInvoice.invoiceDetail.payment_details
            transactionDetailsContent.tvwServiceFee.text =
                "(${paymentDetails.service_fee ?: "0.00"})"

            transactionDetailsContent.tvwTotalVatExclusive.text =
                paymentDetails.total_amount_vat_exclusive.toPriceFormat()
            transactionDetailsContent.tvwDiscounts.text = paymentDetails.discount
            transactionDetailsContent.tvwTotalTaxableAmount.text =
                paymentDetails.total_amount_vat_exclusive.toPriceFormat()
            transactionDetailsContent.tvwTotalVatFifteenPercent.text =
                paymentDetails.total_tax_with_markup_vat.toPriceFormat()
            transactionDetailsContent.tvwTotal.text =
                paymentDetails.total.toPriceFormat()
            // Makes the second description container visible. The flight and hotel paths show it,
            // and the generic path never does.
            transactionDetailsContent.linearLayoutDescriptionContainer2.show()

            // The check is an exact, case-sensitive match on the voucher code. A match hides the
            // taxable amount row, and nothing in this activity shows it again.
            if(stateInvoice.invoiceDetail.voucher_code == "FLYAKEEDNEOM"){
                transactionDetailsContent.linearTotalTaxableAmountContainer.hide()
            }

            // Fade-in effect
            val view = transactionDetailsContent.scrollViewTransactionDetails
            val animFadeIn = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            view.clearAnimation()
            animFadeIn.fillAfter = true
            animFadeIn.setAnimationListener(FadeInListener(view, transactionDetailsContent))
            view.startAnimation(animFadeIn)
        } else if (!stateInvoice.isLoading && stateInvoice.error.isNotEmpty()) {
            // Error path for flight invoices, used only when not loading and the error text is
            // non-empty.
            val view = transactionDetailsContent.relEmptyDetails
            val animFadeIn = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            view.clearAnimation()
            animFadeIn.fillAfter = true
            animFadeIn.setAnimationListener(
                EmptyFadeInListener(
                    view,
                    transactionDetailsContent
                )
            )
            view.startAnimation(animFadeIn)
        }
    }

    /**
     * Handles the hotel invoice. It repeats the loading toggle and the fixed titles of the flight
     * path, but reads nullable fields with ?. and parses the amount strings itself.
     */
    private fun handleHotelInvoice(hotelState: HotelInvoiceState) {
        if (hotelState.isLoading) {
            showLoadingView(getString(R.string.getting_transaction_details))
        } else {
            hideLoadingView()
        }

        val transactionDetailsContent = binding.transactionDetailsContent


        binding.tvwTitleMain.text = getString(R.string.simplified_tax_invoice)
        transactionDetailsContent.tvwHeaderTitleAr.text =
            getString(R.string.simplified_tax_invoice_label_ar)
        transactionDetailsContent.tvwHeaderTitle.text =
            getString(R.string.simplified_tax_invoice_label)

        if (hotelState.hotelInvoice != null) {
            // qrCode may be null here, and a null data value leaves the image unchanged through
            // setQrCode.
            setQrCode(hotelState.hotelInvoice.qrCode?.data, binding)

            transactionDetailsContent.tvwInvoiceNumber.text =
                hotelState.hotelInvoice.invoiceNo
            transactionDetailsContent.tvwInvoiceDate.text =
                "${
                    hotelState.hotelInvoice.invoiceDate?.formatApiDateString(
                        SystemLib.apiDateTimeFormatter,
                        SystemLib.transactionDetailInvoiceDateDateFormatter
                    )
                } ${hotelState.hotelInvoice.timezone}"

            // The room and night summary goes in the first row only when rooms is non-empty.
            // Example: 2 rooms, 3 nights and hotel name "X" give "2 Room(s) - 3 Night(s) (X)". The
            // Arabic line lists the same parts in reverse order with localized words.
            if (!hotelState.hotelInvoice.rooms.isNullOrEmpty()) {
                binding.transactionDetailsContent.indiTicket1.apply {
                    tvwDescriptionType.text =
                        "${hotelState.hotelInvoice.rooms.size} Room(s) - ${hotelState.hotelInvoice.nights} Night(s) (${hotelState.hotelInvoice.hotelName})"
                    tvwDescriptionTypeAr.text =
                        "(${hotelState.hotelInvoice.hotelName}) ${getString(R.string.nights_ar)} ${hotelState.hotelInvoice.nights} - ${
                            getString(
                                R.string.rooms_ar
                            )
                        } ${hotelState.hotelInvoice.rooms.size}"
                    try {
                        tvwItemSubtotal.text =
                            hotelState.hotelInvoice.paymentDetails?.total?.toDouble()?.toPriceFormat()
                    } catch (e: NumberFormatException) {
                        tvwItemSubtotal.text = hotelState.hotelInvoice.paymentDetails?.total ?: ""
                    }
                }
            }

            // The hotel path always shows a service fee of "(0.00)".
            transactionDetailsContent.tvwServiceFee.text =
                "(${"0.00"})"

            transactionDetailsContent.linearLayoutDescriptionContainer2.show()
            // All four amounts share one try block. If any conversion throws, every one of them is
            // rewritten with its raw string. Example: subTotal "100" with vatAmount "n/a" ends
            // with all four rows unformatted.
            try {
                transactionDetailsContent.tvwTotalVatExclusive.text =
                    hotelState.hotelInvoice.paymentDetails?.subTotal?.toDouble()?.toPriceFormat()
                transactionDetailsContent.tvwTotalTaxableAmount.text =
                    hotelState.hotelInvoice.paymentDetails?.subTotal?.toDouble()?.toPriceFormat()
                transactionDetailsContent.tvwTotalVatFifteenPercent.text =
                    hotelState.hotelInvoice.paymentDetails?.vatAmount?.toDouble()?.toPriceFormat()
                transactionDetailsContent.tvwTotal.text =
                    hotelState.hotelInvoice.paymentDetails?.total?.toDouble()?.toPriceFormat()
            } catch (e: NumberFormatException) {
                transactionDetailsContent.tvwTotalVatExclusive.text =
                    hotelState.hotelInvoice.paymentDetails?.subTotal ?: ""
                transactionDetailsContent.tvwTotalTaxableAmount.text =
                    hotelState.hotelInvoice.paymentDetails?.subTotal ?: ""
                transactionDetailsContent.tvwTotalVatFifteenPercent.text =
                    hotelState.hotelInvoice.paymentDetails?.vatAmount ?: ""
                transactionDetailsContent.tvwTotal.text =
                    hotelState.hotelInvoice.paymentDetails?.total ?: ""
            }
            transactionDetailsContent.tvwDiscounts.text =
                hotelState.hotelInvoice.paymentDetails?.discount?.toPriceFormat() ?: ""

            // Fade-in effect
            val view = transactionDetailsContent.scrollViewTransactionDetails
            val animFadeIn = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            view.clearAnimation()
            animFadeIn.fillAfter = true
            animFadeIn.setAnimationListener(FadeInListener(view, transactionDetailsContent))
            view.startAnimation(animFadeIn)
        } else if (!hotelState.isLoading && hotelState.error.isNotEmpty()) {
            // Error path for hotel invoices, under the same not-loading and non-empty-error rule.
            val view = transactionDetailsContent.relEmptyDetails
            val animFadeIn = AnimationUtils.loadAnimation(view.context, R.anim.fade_in)
            view.clearAnimation()
            animFadeIn.fillAfter = true
            animFadeIn.setAnimationListener(
                EmptyFadeInListener(
                    view,
                    transactionDetailsContent
                )
            )
            view.startAnimation(animFadeIn)
        }
    }

    /**
     * Recolours the screen only when the app theme is not FLYAKEED, and otherwise leaves the
     * layout's own colours. Every colour resource is read from the application singleton, whose
     * getInstance()!! throws if it is null, and supportActionBar!! needs setSupportActionBar to
     * have run first.
     */
    private fun setAppTheme() {
        if (FlyAkeedApp.getInstance()!!.appColorTheme != AppTheme.FLYAKEED) {
            supportActionBar!!.setBackgroundDrawable(
                ColorDrawable(
                    resources.getColor(
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )
            )

            // The status bar takes the theme's status bar colour resource, resolved through
            // ContextCompat for this activity.
            window.statusBarColor =
                ContextCompat.getColor(
                    this,
                    FlyAkeedApp.getInstance()!!.statusBarColorRes
                )

            // Inside run, the names resolve against the content binding, so view here is that
            // binding's own view field and not a local variable.
            binding.transactionDetailsContent.run {
                // fourthColor is passed as a resource id to setBackgroundResource, while
                // fifthColor and eighthColor below go through the project's tint and text-colour
                // extensions.
                constraintTransactionDetailsMainLayout.setBackgroundResource(FlyAkeedApp.getInstance()!!.fourthColor)

                view.setBackgroundColor(
                    ContextCompat.getColor(
                        view.context,
                        FlyAkeedApp.getInstance()!!.primaryColorRes
                    )
                )

                cardMainDetails.setBackgroundTint(FlyAkeedApp.getInstance()!!.fifthColor)
                // Every header, invoice, amount and label text gets the same eighthColor resource.
                tvwHeaderTitleAr.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwHeaderTitle.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwInvoiceNumber.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwInvoiceDate.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwTotalVatExclusive.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwDiscounts.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwTotalTaxableAmount.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwTotalVatFifteenPercent.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwTotal.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwDescriptionLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwDescriptionArLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwItemSubtotalLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
                tvwVatInclusiveLabel.setTextColorRes(FlyAkeedApp.getInstance()!!.eighthColor)
            }
        }
    }


}

// Shows the details view when its fade-in starts and hides the empty view once it ends
private class FadeInListener(
    private val view: View,
    private val transactionDetailsContent: ActivityTransactionDetailsContentRevampedBinding
) : Animation.AnimationListener {
    /**
     * The animated view is made visible as soon as the fade begins, so the fade is seen from its
     * first frame.
     */
    override fun onAnimationStart(animation: Animation?) {
        view.show()
    }

    /**
     * The empty view is hidden only after the fade has finished, not when it starts.
     */
    override fun onAnimationEnd(animation: Animation?) {
        transactionDetailsContent.relEmptyDetails.hide()
    }

    /**
     * Left empty because the listener interface requires it.
     */
    override fun onAnimationRepeat(animation: Animation?) {
    }
}

// Shows the empty view when its fade-in starts and hides the details view once it ends
private class EmptyFadeInListener(
    private val view: View,
    private val transactionDetailsContent: ActivityTransactionDetailsContentRevampedBinding
) : Animation.AnimationListener {
    /**
     * The empty view becomes visible as its fade begins.
     */
    override fun onAnimationStart(animation: Animation?) {
        view.show()
    }

    /**
     * The details scroll view is hidden only once the empty view's fade has finished.
     */
    override fun onAnimationEnd(animation: Animation?) {
        transactionDetailsContent.scrollViewTransactionDetails.hide()
    }

    /**
     * Left empty because the listener interface requires it.
     */
    override fun onAnimationRepeat(animation: Animation?) {
    }
}
