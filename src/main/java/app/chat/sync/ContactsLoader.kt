/*
 * Reads the device's phone contacts, skipping rows whose account_type is google, and returns them
 * keyed by a number rewritten into international form using the app user's phone number as prefix.
 * loadContacts queries the contacts provider and maps each row's phone type to PhoneType. It
 * rewrites the number and stores a PhoneContact holding both the rewritten and the raw number. The
 * finished map is also kept in the contacts field. Without an app user phone number nothing is
 * queried and an empty map comes back.
 */
package app.chat.sync

import android.app.Application
import android.provider.ContactsContract
import app.type.PhoneType
import com.garnoro.close.model.transfer.PhoneContact
import java.util.HashMap

class ContactsLoader(private val application: Application, private val appUserService: AppUserService) {
    /**
     * Set only by loadContacts when an owner phone number exists, and null until then.
     */
    private var contacts: HashMap<String, PhoneContact>? = null

    fun loadContacts(): HashMap<String, PhoneContact> {
        val map = HashMap<String, PhoneContact>()
        // The owner's number is the prefix for local numbers, so without it the whole query is
        // skipped.
        appUserService.appUser?.phoneNumber?.let { ownerPhone ->
            val contactCursor = application.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(
                    ContactsContract.CommonDataKinds.Phone._ID,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.TYPE,
                    "account_type"
                ),
                "account_type <> 'google' ",
                null, null
            )
            if (contactCursor != null) {
                try {
                if (contactCursor.count > 0) {
                    while (contactCursor.moveToNext()) {
                        val contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID))
                        val name = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                        val phoneNumber = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        val phoneTypeInt = contactCursor.getInt(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE))
                        val phoneType =  when (phoneTypeInt) {
                            ContactsContract.CommonDataKinds.Phone.TYPE_HOME -> PhoneType.HOME
                            ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE -> PhoneType.MOBILE
                            ContactsContract.CommonDataKinds.Phone.TYPE_WORK -> PhoneType.WORK
                            else -> PhoneType.OTHER
                        }
                        // normalize the number to an international form using the owner's prefix
                        var processedNumber = phoneNumber.replace("[^0-9+]".toRegex(), "")
                        processedNumber = processedNumber.replace("^00".toRegex(), "+")
                        // With an owner number of 49, "+490170123" loses the zeros after the
                        // prefix and becomes "+49170123"; "0049170123" already became "+49170123"
                        // on the line above and passes unchanged.
                        processedNumber = processedNumber.replace("^\\+${ownerPhone}0+".toRegex(), "+$ownerPhone")
                        // A leading 0 marks a local number, so "0170123" becomes "+49170123";
                        // numbers starting with 1–9 get the prefix without losing a digit, and
                        // numbers starting with + are kept.
                        if (processedNumber.contains("^0".toRegex())) {
                            processedNumber = processedNumber.replace("^0".toRegex(), "")
                            processedNumber = "+$ownerPhone$processedNumber"
                        } else if (processedNumber.contains("^[1-9]".toRegex())) {
                            processedNumber = "+$ownerPhone$processedNumber"
                        }
                        // Rows that normalize to the same number overwrite earlier ones, so the
                        // last row read wins.
                        map[processedNumber] = PhoneContact(
                            contactId,
                            name,
                            processedNumber,
                            phoneNumber,
                            phoneType
                        )
                    }
                }
                } finally {
                contactCursor.close()
                }
            }
            contacts = map
        }
        return map
    }
}
