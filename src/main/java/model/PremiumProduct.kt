package model

typealias PremiumProduct = billing.PremiumProduct
