package com.sellevo.compass;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** Answers every Geocoder (the app makes one per lookup) with the test's address, and records what was asked. */
@Implements(Geocoder.class)
public class GeocoderAnswers {
    static final List<Address> ANSWERS = new ArrayList<>();
    static final List<String> ASKED = new ArrayList<>();

    static void answer(final String... pLines) {
        final Address address = new Address(Locale.UK);
        for (int i = 0; i < pLines.length; i++) {
            address.setAddressLine(i, pLines[i]);
        }
        ANSWERS.clear();
        ANSWERS.add(address);
    }

    @Implementation
    protected List<Address> getFromLocation(final double pLatitude, final double pLongitude, final int pMaxResults) {
        ASKED.add(pLatitude + "," + pLongitude);
        return new ArrayList<>(ANSWERS.subList(0, Math.min(pMaxResults, ANSWERS.size())));
    }

    @Resetter
    public static void reset() {
        ANSWERS.clear();
        ASKED.clear();
    }
}
