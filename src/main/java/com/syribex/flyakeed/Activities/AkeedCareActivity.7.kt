package com.syribex.flyakeed.Activities

import android.media.MediaRecorder
import android.os.Build
import android.text.TextUtils
import com.syribex.flyakeed.Adapters.ChatMessageListAdapter
import com.syribex.flyakeed.ApiModels.LoginOtpResponse
import com.syribex.flyakeed.ApiModels.MessageChat
import com.syribex.flyakeed.ApiModels.Sender
import com.syribex.flyakeed.Classes.FlyAkeedApp
import com.syribex.flyakeed.Realm.RealmLib
import com.syribex.flyakeed.RealmModels.ChangeRequestEvents
import com.syribex.flyakeed.RealmModels.Event
import com.syribex.flyakeed.RealmModels.MessageChat as Chat
import com.syribex.flyakeed.network.responses.BookingDetailsResponse
import com.syribex.flyakeed.utils.Logging
import com.syribex.flyakeed.utils.PreferencesUtil
import com.syribex.flyakeed.utils.SystemLib
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.SimpleTimeZone

/**
 * Chat screen that restores cached messages for the logged-in user into the list adapter and
 * records voice notes to a file.
 */
@AndroidEntryPoint
class AkeedCareActivity : BaseActivity() {

    private var messageChatArrayList = ArrayList<MessageChat>()
    private var adapter: ChatMessageListAdapter? = null
    /**
     * Failed messages are keyed by _id, and insertion order is kept.
     */
    private var lhmMessageFailed = LinkedHashMap<String, MessageChat>()
    private var loggedUser: LoginOtpResponse.User? = null
    private var recorder: MediaRecorder? = null
    private var isRecording = false
    private var fileVoice: File? = null
    private var hasTodayMessages = false

    private fun loadLocalMessages() {

        // The local cache is read only for a logged-in user, and messages are looked up by that
        // user's id.
        if (PreferencesUtil.getInstance(this).isUserLogged) {

            val realmLib = RealmLib(this)
            val chatArrayList = realmLib.getAllMessageChatsByUserId(loggedUser?.userid)
            // Sorts ascending by the raw date_created strings. ISO-8601 strings in one fixed
            // format order chronologically, and compareValues puts null dates first.
            chatArrayList.sortWith(Comparator<Chat> { o1, o2 -> compareValues(o1.date_created, o2.date_created) })
            val arrayList = ArrayList<MessageChat>()
            if (chatArrayList.isNotEmpty()) {
                for (i in chatArrayList.indices) {

                    val chat: Chat = chatArrayList[i]
                    val messageChat = MessageChat()
                    messageChat.index = chat.index
                    messageChat.__v = chat.__v
                    messageChat.ticket_id = chat.ticket_id
                    messageChat.date_updated = chat.date_updated
                    messageChat.date_created = chat.date_created
                    messageChat.message = chat.message
                    messageChat.message_ar = chat.message_ar
                    messageChat.userid = chat.userid
                    messageChat._id = chat._id
                    messageChat.status = chat.status
                    messageChat.type = chat.type
                    messageChat.original_filename = chat.original_filename
                    messageChat.mime = chat.mime
                    messageChat.guest_id = chat.guest_id
                    messageChat.has_thumbnail = chat.has_thumbnail
                    messageChat.thumbnail = chat.thumbnail

                    if (!TextUtils.isEmpty(chat.attachment_size)) {
                        // String-to-Int conversion; non-numeric text here would throw
                        // NumberFormatException.
                        messageChat.attachment_size = chat.attachment_size?.toInt() ?: 0
                    }

                    if (!TextUtils.isEmpty(chat.number_of_pages)) {
                        messageChat.document_info = MessageChat().DocumentInfo()
                        messageChat.document_info.number_of_pages =
                            chat.number_of_pages?.toInt() ?: 0
                    }

                    // A missing stored flag is treated as not sending.
                    if (chat.isSending != null) {
                        messageChat.isSending = chat.isSending ?: false
                    } else {
                        messageChat.isSending = false
                    }

                    // The stored chat keeps these fields flattened, so they are rebuilt into a
                    // single ExtraData entry. The esal_-prefixed columns map onto the unprefixed
                    // names.
                    if (messageChat.isOptions || messageChat.isChangePayment || messageChat.isSadadInstructions) {

                        messageChat.extra_data = ArrayList()
                        val extraData = MessageChat().ExtraData()
                        extraData.bookingid = chat.bookingid
                        extraData.fees = chat.fees
                        extraData.currency = chat.currency
                        extraData.userid = chat.userid
                        extraData.action = chat.action
                        extraData.total = chat.total
                        extraData.change_request_id = chat.change_request_id

                        extraData.payment_id = chat.payment_id
                        extraData.booking_sadad_id = chat.booking_sadad_id
                        extraData.bill_id = chat.esal_bill_id
                        extraData.bill_expiration = chat.esal_bill_expiration
                        extraData.status = chat.esal_status
                        extraData.created_at = chat.esal_created_at
                        extraData.updated_at = chat.esal_updated_at
                        extraData.status_message = chat.esal_status_message
                        extraData.type = chat.esal_type
                        extraData.esal_biller_name = chat.esal_biller_name
                        extraData.completed = chat.is_esal_completed
                        extraData.messageIdToCompleteEsal = chat.messageIdToCompleteEsal
                        extraData.change_request_message_id = chat.change_request_message_id

                        messageChat.extra_data.add(extraData)

                        // Always initialised, so these message types get an empty list rather than
                        // null when no events are stored.
                        messageChat.events = ArrayList()
                        if ((chat.events?.size ?: 0) > 0) {
                            for (event: Event in chat.events!!) {
                                val newEvent = MessageChat().Event()
                                newEvent.action = event.action
                                newEvent.message = event.message
                                newEvent.message_ar = event.message_ar
                                newEvent.selected = event.selected
                                newEvent.type = event.type
                                newEvent.token_data = event.token_data
                                newEvent.data = MessageChat().EventData()
                                newEvent.data.token = event.token
                                messageChat.events.add(newEvent)
                            }
                        }

                    } else if (messageChat.isChangeRequest) {

                        if (chat.change_request_data != null) {

                            // Only the first stored change-request entry is restored.
                            val change_request_data = chat.change_request_data!![0]

                            if (change_request_data != null) {

                                messageChat.change_request_data = MessageChat().ChangeRequestData()
                                messageChat.change_request_data.expiry_date =
                                    change_request_data.expiry_date
                                messageChat.change_request_data.ask_user =
                                    change_request_data.ask_user
                                messageChat.change_request_data.service_fee =
                                    change_request_data.service_fee
                                messageChat.change_request_data.airline_fee =
                                    change_request_data.airline_fee
                                messageChat.change_request_data.ticket_price_diff =
                                    change_request_data.ticket_price_diff
                                messageChat.change_request_data.bookingid =
                                    change_request_data.bookingid
                                messageChat.change_request_data.booking_ref =
                                    change_request_data.booking_ref
                                messageChat.change_request_data.payment_id =
                                    change_request_data.payment_id
                                messageChat.change_request_data.payment_method =
                                    change_request_data.payment_method
                                messageChat.change_request_data.payment_status =
                                    change_request_data.payment_status
                                messageChat.change_request_data.user_admin_id =
                                    change_request_data.user_admin_id
                                messageChat.change_request_data.change_request_id =
                                    change_request_data.change_request_id
                                messageChat.change_request_data.date_created =
                                    change_request_data.date_created
                                messageChat.change_request_data.date_updated =
                                    change_request_data.date_updated
                                messageChat.change_request_data.valid_type =
                                    change_request_data.valid_type
                                messageChat.change_request_data.change_request_status =
                                    change_request_data.change_request_status

                                messageChat.change_request_data.valid_time =
                                    MessageChat().ValidTime()
                                messageChat.change_request_data.valid_time.duration =
                                    change_request_data.duration
                                messageChat.change_request_data.valid_time.value =
                                    change_request_data.value

                                messageChat.change_request_data.total = MessageChat().Total()
                                messageChat.change_request_data.total.amount =
                                    change_request_data.total
                                messageChat.change_request_data.total.currency =
                                    change_request_data.currency
                                // Set to an empty itinerary because no itinerary fields are
                                // restored from storage.
                                messageChat.change_request_data.itenirary =
                                    BookingDetailsResponse().Itinerary()

                                if (chat.change_request_events != null) {

                                    messageChat.change_request_events = ArrayList()

                                    for (request_event: ChangeRequestEvents in chat.change_request_events!!) {

                                        val changeRequestEvent = MessageChat().ChangeRequestDataEvent()
                                        changeRequestEvent.token_data = request_event.token_data
                                        changeRequestEvent.selected = request_event.selected
                                        changeRequestEvent.action = request_event.action
                                        changeRequestEvent.type = request_event.type
                                        changeRequestEvent.message_ar = request_event.message_ar
                                        changeRequestEvent.message = request_event.message
                                        messageChat.change_request_events.add(changeRequestEvent)
                                    }
                                }

                            }
                        }
                    }

                    // Looks up the sender by message id first and falls back to the index. Only
                    // this branch turns an empty ip into "".
                    val sender = realmLib.getSenderByMessageId(chat._id)

                    if (sender != null) {
                        messageChat.sender = Sender()
                        if (!TextUtils.isEmpty(sender.ip)) {
                            messageChat.sender.ip = sender.ip
                        } else {
                            messageChat.sender.ip = ""
                        }
                        messageChat.sender.setSenderType(sender.type)
                        messageChat.sender.image_url = sender.image_url
                        messageChat.sender.email = sender.email
                        messageChat.sender.last_name = sender.last_name
                        messageChat.sender.first_name = sender.first_name
                        messageChat.sender.userid = sender.userid
                    } else {
                        val sender1 = realmLib.getSenderByIndex(chat.index)
                        if (sender1 != null) {
                            messageChat.sender = Sender()
                            messageChat.sender.ip = sender1.ip
                            messageChat.sender.setSenderType(sender1.type)
                            messageChat.sender.image_url = sender1.image_url
                            messageChat.sender.email = sender1.email
                            messageChat.sender.last_name = sender1.last_name
                            messageChat.sender.first_name = sender1.first_name
                            messageChat.sender.userid = sender1.userid
                        }
                    }

                    // On ParseException the converted dates stay unset, but the message is still
                    // added below.
                    try {

                        val converted_date_create =
                            SystemLib.generateTimeStamp(messageChat.date_created)

                        val converted_date_updated =
                            SystemLib.generateTimeStamp(messageChat.date_updated)

                        if (chatArrayList.size > i) {

                            // The index is clamped so the last message compares with itself
                            // instead of reading past the end.
                            val nextChat =
                                chatArrayList[if (i == chatArrayList.size - 1) i else i + 1]
                            // The format of your date
                            val sdf =
                                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                            // The trailing 'Z' is a literal in the pattern, so the UTC calendar is
                            // what makes parsing treat the timestamp as UTC.
                            sdf.calendar = GregorianCalendar(
                                SimpleTimeZone(
                                    0,
                                    "UTC"
                                )
                            )

                            // Parsing the date
                            val currentMessageDate =
                                sdf.parse(messageChat.date_created)
                            val messageDate = sdf.parse(nextChat.date_created)

                            // Dates to compare
                            val todayDate = Date()

                            // Date to string
                            val messageDateFormatter =
                                SystemLib.simpleDateFormatter.format(currentMessageDate)
                            val messageTomorrowDateFormatter = SystemLib.simpleDateFormatter.format(messageDate)
                            val todayDateFormatter = SystemLib.simpleDateFormatter.format(todayDate)

                            // Insert a single "today" label before the first message of today
                            if (messageDateFormatter == todayDateFormatter && messageTomorrowDateFormatter != todayDateFormatter && !hasTodayMessages) {

                                val messageChatToday = MessageChat()
                                // A synthetic row that carries only the id and the flag, with no
                                // dates, message or sender.
                                messageChatToday._id = TODAY_LABEL_ID
                                messageChatToday.isTodayChat = true

                                // This is a field that nothing here resets, so repeated loads on
                                // the same activity add at most one label.
                                hasTodayMessages = true
                                arrayList.add(messageChatToday)
                            }
                        }

                        messageChat.date_created_converted = converted_date_create
                        messageChat.date_updated_converted = converted_date_updated
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                    // Messages left in the sending state were interrupted, so they are shown as failed
                    if (messageChat.isSending) {
                        messageChat.status = "failed"
                        messageChat.isSending = false
                        lhmMessageFailed[messageChat._id] = messageChat
                    } else if (messageChat.isSendingFailed) {
                        messageChat.isSending = false
                        lhmMessageFailed[messageChat._id] = messageChat
                    }

                    arrayList.add(messageChat)
                }
            }
            // The store is closed once every row has been copied into plain MessageChat objects,
            // before the list and adapter are touched.
            realmLib.close()

            // New rows, including any today label, are appended at the end.
            // notifyItemRangeInserted then binds only those positions.
            val insertStart = messageChatArrayList.size
            messageChatArrayList.addAll(insertStart, arrayList)
            if (adapter != null) {
                adapter!!.notifyItemRangeInserted(
                    insertStart,
                    arrayList.size
                )
            }
        }

        // Runs whether or not a user is logged in.
        loadMessages(false)
    }

    private fun startRecording() {
        // The name has no extension and is made unique per millisecond by the timestamp.
        fileVoice = File(
            FlyAkeedApp.instance!!.voiceNotesFolder.path,
            "FA_voice_" + System.currentTimeMillis()
        )
        recorder = MediaRecorder()
        recorder?.apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setAudioSamplingRate(44100)
            // 48000 * 2 = 96000 bits per second.
            setAudioEncodingBitRate(48000 * 2)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            // MediaRecorder requires this order: audio source, then output format, then encoder,
            // all before prepare(); reordering throws IllegalStateException.
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // The File overload of setOutputFile exists only from API 26 (O); older devices need
            // the path string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setOutputFile(fileVoice!!.absoluteFile)
            } else {
                setOutputFile(fileVoice!!.path)
            }
        }
        // This later call replaces the 44100 set in the block above, so the recorder actually
        // samples at 16000 Hz.
        recorder?.setAudioSamplingRate(16000)
        recorder?.setOnErrorListener { _, what, extra ->
            Logging.e(
                "RecordAudio",
                "Error: $what, $extra"
            )
        }
        recorder?.setOnInfoListener { _, what, extra ->
            Logging.e(
                "RecordAudio",
                "Warning: $what, $extra"
            )
        }

        // prepare() must succeed before start(). isRecording only becomes true when both calls
        // return, so any failure leaves it false.
        try {
            recorder!!.prepare()
            recorder!!.start()
            isRecording = true;
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The _id given to the synthetic today label row, so that it can be told apart from real
         * messages.
         */
        private val TODAY_LABEL_ID = "ak_today"
    }
}
