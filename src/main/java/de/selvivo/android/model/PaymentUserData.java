/*
 * Realm record of one purchase per product id, written from a billing receipt or from a bare
 * status. The status is kept as its integer code and turned back into a PaymentStatus on read;
 * both static save methods update the existing row for the product or create one and return the
 * managed copy, so they must run inside a write transaction.
 */
package de.selvivo.android.model;

import android.util.Log;

import de.selvivo.billing.billing_lib.data.Receipt;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class PaymentUserData extends RealmObject {

	/**
	 * Not the primary key, and neither save method sets it.
	 */
	protected Long id;
	@PrimaryKey
	private String productId;
	private int status;
	private String token;
	private String orderId;
	private String userId;
	private boolean isTrackedFailedPayment;

	public PaymentUserData() {}

	/**
	 * Leaves status at 0, so getStatus reports PENDING until a status is saved.
	 */
	public PaymentUserData(Receipt receipt) {
		setProductId(receipt.getProductId());
		setOrderId(receipt.getOrderId());
		setToken(receipt.getPurchaseToken());
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	/**
	 * Returns null when the stored code matches no PaymentStatus.
	 */
	public PaymentStatus getStatus() {
		return PaymentStatus.valueFor(status);
	}

	public void saveStatus(PaymentStatus status) {
		this.status = status.getPaymentStatus();
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public boolean isTrackedFailedPayment() {
		return isTrackedFailedPayment;
	}

	public void setTrackedFailedPayment(boolean trackedFailedPayment) {
		isTrackedFailedPayment = trackedFailedPayment;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * An existing row keeps its original userId; order id and token are overwritten from the
	 * receipt and the status becomes SUCCESSFUL.
	 */
	public static PaymentUserData save(Realm realm, String userId, Receipt receipt) {

		PaymentUserData paymentUserData = realm.where(PaymentUserData.class)
				.equalTo("productId", receipt.getProductId())
				.findFirst();

		if (paymentUserData == null) {
			paymentUserData = new PaymentUserData();
			paymentUserData.setUserId(userId);
			paymentUserData.setProductId(receipt.getProductId());
		}

		paymentUserData.setOrderId(receipt.getOrderId());
		paymentUserData.setToken(receipt.getPurchaseToken());

		paymentUserData.saveStatus(PaymentStatus.SUCCESSFUL);
		return realm.copyToRealmOrUpdate(paymentUserData);
	}

	/**
	 * On an existing row only the status changes, leaving order id, token and userId as they were.
	 */
	public static PaymentUserData save(Realm realm, String userId, String productId, PaymentStatus paymentStatus){
		Log.d("http", "PaymentUserData save for "+productId+ " status:"+paymentStatus+"userId:"+userId);

		PaymentUserData paymentUserData = realm.where(PaymentUserData.class)
				.equalTo("productId", productId)
				.findFirst();

		if (paymentUserData == null) {
			paymentUserData = new PaymentUserData();
			paymentUserData.setProductId(productId);
			paymentUserData.setUserId(userId);
		}

		paymentUserData.saveStatus(paymentStatus);
		return realm.copyToRealmOrUpdate(paymentUserData);
	}


}
