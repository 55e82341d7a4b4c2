package com.bellerel.drive.view.banner;

/**
 * Makes the page objects of a ConvenientBanner, a new one for each page.
 */
public interface BannerFactory {

	BannerPage createHolder();
}
