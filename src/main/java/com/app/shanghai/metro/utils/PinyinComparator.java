/*
 * Orders stations by firstLetter. Entries whose letter is "#" go before all others, and the
 * remaining entries are sorted with String.compareTo.
 */
package com.app.shanghai.metro.utils;

import android.util.Log;

import com.alipay.android.hackbyte.ClassVerifier;
import com.app.shanghai.metro.output.Station;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Station> {

	public PinyinComparator() {
		if (Boolean.FALSE) {
			Log.v("hackbyte ", ClassVerifier.class.toString());
		}
	}

	@Override
	public int compare(Station o1, Station o2) {
		// Two "#" stations compare equal; otherwise a "#" on o2 is checked first.
		if (o1.firstLetter.equals("#") && o2.firstLetter.equals("#")) {
			return 0;
		}else if (o2.firstLetter.equals("#")) {
			return 1;
		}else if (o1.firstLetter.equals("#")) {
			return -1;
		}else {
			// compareTo compares UTF-16 code units and is case-sensitive, so "B" sorts before "a".
			return o1.firstLetter.compareTo(o2.firstLetter);
		}
	}

}
