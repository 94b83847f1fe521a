/*
 * Tests PasswordActivity against the notes provider. Each test inserts a note and starts the
 * activity with the encrypt or unlock intent. submit fills the password fields and presses the
 * button, and the stored columns are then read back through Screens.column. Unlocking is tested
 * with the columns that an encryption in the same test has just written, so that test depends on
 * encrypt succeeding first.
 */
package com.selrerel.notes;

import static com.selrerel.notes.Screens.insertNote;
import static com.selrerel.notes.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.selrerel.notes.utils.Encryption;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * PasswordActivity (pro-only behind NoteDetail, so started directly with the intents NoteDetail
 * builds): encrypting a note, unlocking it, and the password checks.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	/**
	 * The text holds "4711" so the database check can tell whether any of the plain text leaked
	 * into a stored column.
	 */
	private static final String TEXT = "PIN 4711 for the bike lock";
	private final Context context = RuntimeEnvironment.getApplication();
	private long noteId;

	@Before
	public void aNote() {
		// The note goes into folder 1 and gets a fresh id before every test, so no test sees
		// another test's encryption.
		noteId = insertNote("Bike", TEXT, 1);
	}

	@Test
	public void encryptMakesTheNoteUnreadableInTheDatabase() {
		PasswordActivity p = encrypt("s3cret", "s3cret", "the usual");
		assertTrue(p.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
		assertEquals("s3cret", shadowOf(p).getResultIntent().getStringExtra("passwordDecrypted"));
		assertEquals("1", column("isEncrypted"));
		assertEquals("the usual", column("password_hint"));
		// None of the three columns may contain the note's number or the typed password. This
		// includes encryption_password, which therefore holds a derived form of the password.
		for (String col : new String[] { "content", "content_source", "encryption_password" }) {
			assertFalse(col, column(col).contains("4711") || column(col).contains("s3cret"));
		}
		// Decrypting the stored content with the same password returns the original text. This
		// proves the column holds real ciphertext and not merely altered text.
		assertEquals(TEXT, new Encryption().decryptString(column("content"), "s3cret"));
	}

	@Test
	public void unlockRefusesAWrongPasswordAndAcceptsTheRightOne() {
		encrypt("s3cret", "s3cret", "the usual");
		// The unlock intent carries the ciphertext and the stored password form from the database,
		// exactly as the encryption left them, together with the hint.
		Intent unlock = new Intent("com.selrerel.notes.UNLOCK_NOTE").putExtra("noteId", (int) noteId)
				.putExtra("noteContent", column("content")).putExtra("noteContentSource", column("content_source"))
				.putExtra("passwordEncrypted", column("encryption_password")).putExtra("passwordHint", column("password_hint"));
		PasswordActivity p = Robolectric.buildActivity(PasswordActivity.class, unlock).setup().get();
		assertEquals("Hint: the usual", text(p, R.id.password_hint_textview));

		submit(p, "wrong", null);
		assertFalse(p.isFinishing());
		assertEquals("Password is not correct, try again", text(p, R.id.result_text));
		// A wrong password keeps the screen open and empties the field for the next try.
		assertEquals("", text(p, R.id.password_text));

		submit(p, "s3cret", null);
		assertTrue(p.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
		assertEquals("s3cret", shadowOf(p).getResultIntent().getStringExtra("passwordDecrypted"));
	}

	@Test
	public void tooShortOrUnconfirmedPasswordsAreRefused() {
		// "ab" is two characters, one below the minimum of three that the toast states. The empty
		// hint shows that a hint is optional.
		PasswordActivity p = encrypt("ab", "ab", "");
		assertEquals("Password must be at least 3 characters, please enter a longer password",
				ShadowToast.getTextOfLatestToast());
		assertFalse(p.isFinishing());

		// The same screen is reused. The confirmation differs from the password only in its last
		// character.
		submit(p, "s3cret", "s3cres");
		assertEquals("Password and Confirm Password are not the same, please enter them again",
				ShadowToast.getTextOfLatestToast());
		assertFalse(p.isFinishing());
		assertEquals("", text(p, R.id.password_confirmation_text));
		// Neither refusal wrote anything: the note is still unencrypted and its plain content is
		// unchanged.
		assertEquals("0", column("isEncrypted"));
		assertEquals(TEXT, column("content"));
	}

	/** PasswordActivity as NoteDetail starts it to encrypt the note, with the user's input submitted. */
	private PasswordActivity encrypt(String password, String confirmation, String hint) {
		Intent intent = new Intent("com.selrerel.notes.ENCRYPT_NOTE").putExtra("noteId", (int) noteId)
				.putExtra("noteContent", column("content")).putExtra("noteContentSource", column("content_source"));
		// Resolving the intent checks that the manifest declares the ENCRYPT_NOTE action, so the
		// test starts the activity the way the app can actually be reached.
		assertNotEquals(null, context.getPackageManager().resolveActivity(intent, 0));
		PasswordActivity p = Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
		((EditText) p.findViewById(R.id.password_hint_text)).setText(hint);
		submit(p, password, confirmation);
		return p;
	}

	/**
	 * A null confirmation leaves that field untouched, which is how the unlock test fills the
	 * screen.
	 */
	private static void submit(PasswordActivity p, String password, String confirmation) {
		((EditText) p.findViewById(R.id.password_text)).setText(password);
		if (confirmation != null) {
			((EditText) p.findViewById(R.id.password_confirmation_text)).setText(confirmation);
		}
		p.findViewById(R.id.get_button).performClick();
	}

	/**
	 * Reads the column of this test's note.
	 */
	private String column(String name) {
		return Screens.column(noteId, name);
	}
}
