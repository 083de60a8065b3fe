/*
 * Drives the six pro-only creators with the pro flag set before each test, checking one refusal
 * and the stored value per form through CreatorTestBase. They store the types "10" to "14" and
 * "17", and each form takes its single input in et_url, even where that input is a phone number.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import static org.junit.Assert.assertEquals;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.mycodes.CreatorTestBase;
import com.hbb20.CountryCodePicker;

import org.junit.Before;
import org.junit.Test;

/** The six pro-only creators: each form's check, the row it saves, the details it opens. */
public class ProCreatorsTest extends CreatorTestBase {

    @Before
    public void proUser() {
        // Runs before every test, so no creator here is ever opened as a free user.
        setPro(true);
    }

    @Test
    public void facebookIsCheckedAndSaved() {
        CreateFacebookActivity screen = open(CreateFacebookActivity.class);
        // An empty field is refused.
        refused(screen, R.string.p_create_facebook_url);

        type(screen, R.id.et_url, "https://facebook.com/example");
        assertEquals("https://facebook.com/example", created(screen, "10").getUrl());
    }

    @Test
    public void instagramIsCheckedAndSaved() {
        CreateInstagramActivity screen = open(CreateInstagramActivity.class);
        // Spaces alone count as empty.
        type(screen, R.id.et_url, "  ");
        refused(screen, R.string.p_enter_insta_url);

        type(screen, R.id.et_url, "https://instagram.com/example");
        assertEquals("https://instagram.com/example", created(screen, "11").getUrl());
    }

    @Test
    public void spotifyIsCheckedAndSaved() {
        CreateSpotifyActivity screen = open(CreateSpotifyActivity.class);
        refused(screen, R.string.p_enter_spotify_url);

        type(screen, R.id.et_url, "https://open.spotify.com/track/1");
        assertEquals("https://open.spotify.com/track/1", created(screen, "12").getUrl());
    }

    @Test
    public void viberIsCheckedAndSaved() {
        CreateViberActivity screen = open(CreateViberActivity.class);
        // Letters make the number invalid, as the validator test shows for the same value.
        type(screen, R.id.et_url, "12ab34");
        refused(screen, R.string.p_enter_valid_viber_number);

        type(screen, R.id.et_url, "5550100");
        // The number is stored as the phone number, not as a URL.
        assertEquals("5550100", created(screen, "13").getPhoneNumber());
    }

    @Test
    public void whatsappIsCheckedAndSavedWithTheCountryCode() {
        CreateWhatsappActivity screen = open(CreateWhatsappActivity.class);
        type(screen, R.id.et_url, "123");
        // A too-short number gets the same phone_length message as the phone creator.
        refused(screen, R.string.phone_length);

        type(screen, R.id.et_url, "5550100");
        String code = ((CountryCodePicker) screen.findViewById(R.id.cp_country_code)).getSelectedCountryCode();
        // The stored number is the picker's selected country code followed directly by the typed
        // digits, with no separator.
        assertEquals(code + "5550100", created(screen, "14").getPhoneNumber());
    }

    @Test
    public void twitterIsCheckedAndSaved() {
        CreateTwitterActivity screen = open(CreateTwitterActivity.class);
        refused(screen, R.string.p_enter_twitter_url);

        type(screen, R.id.et_url, "https://twitter.com/example");
        assertEquals("https://twitter.com/example", created(screen, "17").getUrl());
    }
}
