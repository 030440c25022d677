/*
 * Turns byte counts into short readable strings by picking one of four binary units and rounding
 * to two decimals, and converts dp to pixels using the display density.
 */
package app.format;

import android.content.Context;

public class FileSizeFormat {

	/**
	 * dip를 픽셀 크기로 변환합니다.
	 */
	public static int dpToPx(final Context context, final float dp) {
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}


	public static String formatSize(final long fileSize) {

		// Both helpers test the same thresholds, so 1536 gives 1.5 and "KB", joined as "1.5KB"
		// with no space.
		return scaleSize(fileSize) + sizeUnit(fileSize);

	}



	public static double scaleSize(final long fileSize) {
		final double divider;

		if (fileSize < 1024) {
			divider = 1d;
		} else if (fileSize < 1048576) {
			divider = 1024d;
		} else if (fileSize < 1073741824) {
			divider = 1048576d;
		} else {
			divider = 1073741824d;
		}

		// 소수점 둘째 자리까지 반올림
		return Math.round(fileSize / divider * 100) / 100d;
	}



	public static String sizeUnit(final long fileSize) {
		final String unit;

		if (fileSize < 1024) {
			unit = "B";
		} else if (fileSize < 1048576) {
			unit = "KB";
		} else if (fileSize < 1073741824) {
			unit = "MB";
		} else {
			unit = "GB";
		}

		return unit;
	}


}
