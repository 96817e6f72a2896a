/*
 * Robolectric tests of the screens before the race: home, car count, the four model pickers, the
 * line-up, the car file reader and the two list adapters. They share state as the app does,
 * through the static HowMuchPage.carCount and the carFight preference keys c1 to c4. Navigation is
 * followed by taking the intent each screen started. save, next and row are also used by RaceTest.
 */
package com.welveVel.CarFight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welveVel.CarFight.Gara.GaraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SetupScreensTest {

	/**
	 * Writes all four keys every time, overwriting those past the given models, so cars from an
	 * earlier save never carry over. commit writes synchronously, before any screen reads the
	 * keys.
	 */
	public static void save(String... models){
		android.content.SharedPreferences.Editor ed = RuntimeEnvironment.getApplication().getSharedPreferences("carFight", Context.MODE_PRIVATE).edit();
		for(int i = 0; i < 4; i++)
			ed.putString("c" + (i + 1), i < models.length ? models[i] : "");
		ed.commit();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees the next one; when
	 * nothing was started the chained call throws NullPointerException.
	 */
	public static String next(Activity activity){
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Asks the adapter for a fresh row with no recycled view, so tests can read it without the
	 * ListView being laid out.
	 */
	public static View row(ListView list, int position){
		return list.getAdapter().getView(position, null, list);
	}

	/**
	 * Goes through the ListView's item click listener with id 0.
	 */
	private static void click(ListView list, int position){
		list.performItemClick(row(list, position), position, 0);
	}

	@Test
	public void homeButtonOpensHowMuchPage(){
		HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
		home.findViewById(R.id.buttonPlay).performClick();
		assertEquals(HowMuchPage.class.getName(), next(home));
	}

	@Test
	public void howMuchPageKeepsOneChoiceAndSetsCarCount(){
		// Set to 3 first, so pressing go before any radio click is expected to keep 3.
		HowMuchPage.carCount = 3;
		HowMuchPage page = Robolectric.buildActivity(HowMuchPage.class).setup().get();
		// radioButton1, 2 and 3 stand for 2, 3 and 4 cars, as the later asserts show.
		RadioButton two = page.findViewById(R.id.radioButton1), three = page.findViewById(R.id.radioButton2), four = page.findViewById(R.id.radioButton3);
		View go = page.findViewById(R.id.buttonGo);

		go.performClick();
		assertEquals(3, HowMuchPage.carCount);
		assertEquals(ChooseCar1.class.getName(), next(page));

		// Clicking three and then four must leave only four checked, so the buttons act as one
		// group.
		three.performClick();
		four.performClick();
		assertFalse(two.isChecked() || three.isChecked());
		go.performClick();
		assertEquals(4, HowMuchPage.carCount);

		two.performClick();
		assertFalse(four.isChecked());
		go.performClick();
		assertEquals(2, HowMuchPage.carCount);
		assertEquals(ChooseCar1.class.getName(), next(page));
	}

	@Test
	public void brandNarrowsModelsAndModelIsSaved(){
		ChooseCar1 picker = Robolectric.buildActivity(ChooseCar1.class).setup().get();
		ListView brands = picker.findViewById(R.id.listView1), models = picker.findViewById(R.id.listView2);
		// Before a brand is chosen, the model list is expected to start with 500.
		assertEquals("500", models.getItemAtPosition(0));

		int fiat = 1; // brands in file order: Abarth, Fiat, Citroen, Renault
		// Brand rows are expected in upper case.
		assertEquals("FIAT", ((TextView) row(brands, fiat)).getText());
		click(brands, fiat);
		// After Fiat is picked only its two models remain, with Punto second.
		assertEquals(2, models.getCount());
		assertEquals("Punto", models.getItemAtPosition(1));

		click(models, 1);
		// The first picker saves under c1 and is expected to open ChooseCar2.
		assertEquals("Punto", picker.getSharedPreferences("carFight", Context.MODE_PRIVATE).getString("c1", null));
		assertEquals(ChooseCar2.class.getName(), next(picker));
	}

	@Test
	public void eachPickerOpensTheNextScreenForTheCarCount(){
		// Each row gives the picker, carCount, the key it saves under and the screen it must open.
		// A picker whose number equals carCount opens the line-up; a lower one opens the next
		// picker.
		Object[][] cases = {
			{ChooseCar2.class, 2, "c2", BeforeGaraPage.class}, {ChooseCar2.class, 3, "c2", ChooseCar3.class},
			{ChooseCar3.class, 3, "c3", BeforeGaraPage.class}, {ChooseCar3.class, 4, "c3", ChooseCar4.class},
			{ChooseCar4.class, 4, "c4", BeforeGaraPage.class}};
		for(Object[] c : cases){
			HowMuchPage.carCount = (Integer) c[1];
			@SuppressWarnings("unchecked")
			Activity picker = Robolectric.buildActivity((Class<Activity>) c[0]).setup().get();
			// No brand is chosen, so position 0 is the 500 seen first in
			// brandNarrowsModelsAndModelIsSaved.
			click((ListView) picker.findViewById(R.id.listView2), 0);
			assertEquals("500", picker.getSharedPreferences("carFight", Context.MODE_PRIVATE).getString((String) c[2], null));
			assertEquals(((Class<?>) c[3]).getName(), next(picker));
		}
	}

	@Test
	public void backGoesToTheScreenBefore(){
		// Back from ChooseCar1 goes home, and from each other picker to the one before. Each must
		// add CLEAR_TOP and finish, as WinPage.onBackPressed does.
		Class<?>[][] cases = {{ChooseCar1.class, HomePage.class}, {ChooseCar2.class, ChooseCar1.class},
			{ChooseCar3.class, ChooseCar2.class}, {ChooseCar4.class, ChooseCar3.class}};
		for(Class<?>[] c : cases){
			@SuppressWarnings("unchecked")
			Activity picker = Robolectric.buildActivity((Class<Activity>) c[0]).setup().get();
			picker.onBackPressed();
			Intent intent = shadowOf(picker).getNextStartedActivity();
			assertEquals(c[1].getName(), intent.getComponent().getClassName());
			assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			assertTrue(picker.isFinishing());
		}
	}

	@Test
	public void readsTheShippedCarList(){
		// Reads the car list asset through the application's AssetManager; numeric fields come
		// back as floats.
		ArrayList<Car> cars = CarFileReader.readCars(RuntimeEnvironment.getApplication().getAssets());
		assertEquals(8, cars.size());
		Car last = cars.get(7);
		assertEquals("Renault", last.brand);
		assertEquals("Clio", last.model);
		assertEquals(190f, last.topSpeed, 0);
		assertEquals(10f, last.mass, 0);
	}

	@Test
	public void lineUpListsTheCarsTheCarCountAllows(){
		save("Panda", "Clio", "C3", "500");
		// Four cars are saved, and the line-up is expected to list exactly carCount of them, Panda
		// first, for 2, 3 and 4.
		int[][] counts = {{2, 2}, {3, 3}, {4, 4}};
		for(int[] c : counts){
			HowMuchPage.carCount = c[0];
			BeforeGaraPage page = Robolectric.buildActivity(BeforeGaraPage.class).setup().get();
			ListView list = page.findViewById(R.id.listCar);
			assertEquals(c[1], list.getCount());
			View first = row(list, 0);
			assertEquals("1", ((TextView) first.findViewById(R.id.textPosizione)).getText());
			assertEquals("Panda", ((TextView) first.findViewById(R.id.textViewNome)).getText());
		}
		// With None as the second saved model and carCount 3, only C3 is expected in the line-up,
		// and the list's items are Car objects.
		save("Panda", "None", "C3");
		HowMuchPage.carCount = 3;
		BeforeGaraPage page = Robolectric.buildActivity(BeforeGaraPage.class).setup().get();
		ListView list = page.findViewById(R.id.listCar);
		assertEquals(1, list.getCount());
		assertEquals("C3", ((Car) list.getItemAtPosition(0)).model);

		// Go is expected to start the race even with one car listed.
		page.findViewById(R.id.buttonGo).performClick();
		assertEquals(GaraActivity.class.getName(), next(page));
	}

	@Test
	public void adaptersRewriteNamesAndPickImagesByColour(){
		Context context = RuntimeEnvironment.getApplication();
		// Accented brand and model names check that the adapters drop the accents.
		Car megane = new Car("Citroën", "Mégane Coupé", "250", "14", "");
		Car clio = new Car("Citroën", "Clio", "190", "10", "");
		// Only megane gets a colour: blue is expected to give car2, and clio, with no colour set,
		// car4.
		megane.setColor(Color.BLUE);
		CarListAdapter ranking = new CarListAdapter(context, Arrays.asList(megane, clio));
		View row = ranking.getView(0, null, null);
		assertEquals("Megane Coupe", ((TextView) row.findViewById(R.id.textViewNome)).getText().toString());
		assertEquals(R.drawable.car2, shadowOf(((ImageView) row.findViewById(R.id.imageView2List)).getDrawable()).getCreatedFromResId());
		row = ranking.getView(1, null, null);
		assertEquals(R.drawable.car4, shadowOf(((ImageView) row.findViewById(R.id.imageView2List)).getDrawable()).getCreatedFromResId());

		// Three cars of two brands give two brand rows, upper case and without accents, CITROEN
		// first.
		CarNameAdapter brands = new CarNameAdapter(context, new ArrayList<Car>(Arrays.asList(megane, clio, new Car("Fiat", "Panda", "150", "9", ""))));
		assertEquals(2, brands.getCount());
		assertEquals("CITROEN", ((TextView) brands.getView(0, null, null)).getText());
	}
}
