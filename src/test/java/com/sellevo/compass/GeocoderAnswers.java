package com.sellevo.compass;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/** Answers every Geocoder (the app makes one per lookup) with the test's address, or null when it has none, as a
 * geocoder with no backend or no match may; waits (1 s at most) while the test holds it; records what was asked. */
@Implements(Geocoder.class)
public class GeocoderAnswers {
    static final List<Address> ANSWERS = new ArrayList<>();
    static final List<String> ASKED = Collections.synchronizedList(new ArrayList<>());
    static volatile CountDownLatch hold = new CountDownLatch(0);

    static void answer(final String... pLines) {
        final Address address = new Address(Locale.UK);
        for (int i = 0; i < pLines.length; i++) {
            address.setAddressLine(i, pLines[i]);
        }
        ANSWERS.clear();
        ANSWERS.add(address);
    }

    @Implementation
    protected List<Address> getFromLocation(final double pLatitude, final double pLongitude, final int pMaxResults) throws InterruptedException {
        hold.await(1, TimeUnit.SECONDS);
        final List<Address> answer = ANSWERS.isEmpty() ? null : new ArrayList<>(ANSWERS.subList(0, Math.min(pMaxResults, ANSWERS.size())));
        ASKED.add(pLatitude + "," + pLongitude);
        return answer;
    }

    @Resetter
    public static void reset() {
        ANSWERS.clear();
        ASKED.clear();
    }
}
