package product

typealias PremiumProduct = billing.PremiumProduct
