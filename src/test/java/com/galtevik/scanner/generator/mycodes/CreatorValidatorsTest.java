/*
 * Checks the three input validators the creator forms use, with accepted and refused samples for
 * phone numbers, email addresses and URLs.
 */
package com.galtevik.scanner.generator.mycodes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtevik.scanner.generator.utils.Helper;

import org.junit.Test;

/** The creators' validators answer TRUE for a value they must refuse. */
public class CreatorValidatorsTest extends CreatorTestBase {

    @Test
    public void validatorsAreTrueForInvalidValues() {
        // Digits mixed with spaces, a plus sign, parentheses and dashes pass; any letter makes the
        // number invalid.
        assertFalse(Helper.isInvalidMobile("5550100"));
        assertFalse(Helper.isInvalidMobile("+44 (20) 7946-0958"));
        assertTrue(Helper.isInvalidMobile("12ab34"));
        assertTrue(Helper.isInvalidMobile("call me"));

        assertFalse(Helper.checkEmailAddress("ann.lee@example.co.uk"));
        assertTrue(Helper.checkEmailAddress("ann@"));
        assertTrue(Helper.checkEmailAddress("ann example.com"));

        // A bare host with no scheme passes, while a scheme with no host is refused.
        assertFalse(Helper.checkUrl("https://example.com/a?b=c"));
        assertFalse(Helper.checkUrl("example.com"));
        assertTrue(Helper.checkUrl("not a url"));
        assertTrue(Helper.checkUrl("https://"));
    }
}
